/*
 * Robolectric tests of the launch flow. They cover the first-run terms dialog and its links, the
 * loading dialog and interstitial timing, the language picker, retry with cached consent while
 * offline, the exit dialog, the settings popup and Start-button debouncing. The helpers launch,
 * idle, nextView and offline are shared with the other launch test classes. idle advances only
 * virtual looper time, so timing here is expressed as looper milliseconds.
 */
package com.torlenix.android;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenix.android.adapters.LanguageAdapter;
import com.torlenix.android.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {
    /**
     * Exact URLs that the link and settings tests compare against.
     */
    static final String PRIVACY = "https://studio.example/p/privacy-policy.html";
    static final String TERMS = "https://studio.example/p/terms-and-conditions.html";
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Uses the real launcher intent plus optional extras; setup() runs the full lifecycle up to
     * visible.
     */
    static LaunchActivity launch(Application app, Bundle extras) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /**
     * Advances the paused main looper by virtual time without sleeping, so background threads get
     * no real time to run.
     */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the next started activity, asserts it is a VIEW intent, and returns its data string.
     */
    static String nextView(LaunchActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    @Test
    public void firstRunTermsThenLaunchAdThenLanguagePicker() {
        // the device has a browser
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        // Registers an activity whose filter matches https VIEW intents, so the link intents have
        // a handler.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        LaunchActivity a = launch(app, null);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms.findViewById(R.id.button_start));
        // The loading dialog was shown first (index 0) and the terms dialog last.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertNotNull(loading.findViewById(R.id.textloading));
        TextView text = terms.findViewById(R.id.termstext);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, text.length(), ClickableSpan.class);
        // Spans are sorted by their start position, so links[0] is the first in the text (terms)
        // and links[1] the privacy link.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        links[0].onClick(text);
        assertEquals(TERMS, nextView(a));
        links[1].onClick(text);
        assertEquals(PRIVACY, nextView(a));

        terms.findViewById(R.id.button_start).performClick();
        assertFalse(terms.isShowing());
        // Accepting stores termsncondonce as false, the value later tests use to skip the terms.
        assertFalse(prefs.getBoolean("termsncondonce", true));
        // Expected timeline: the loading dialog shows at once, the picker is visible by 1 s, and
        // by about 7 s the loading dialog and ad loading layout are gone without the countdown
        // flag being set.
        idle(0);
        assertTrue(loading.isShowing());
        idle(1000);
        View picker = a.findViewById(R.id.langLay);
        assertEquals(View.VISIBLE, picker.getVisibility());
        idle(6000);
        assertFalse(loading.isShowing());
        assertFalse(a.countDownFinished);
        assertEquals(View.GONE, a.findViewById(R.id.ad_loading_layout).getVisibility());

        // Done with no language chosen shows the custom toast and leaves the picker up.
        a.findViewById(R.id.donelang).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message);
        assertEquals("please select language", toast.getText().toString());
        assertEquals(View.VISIBLE, picker.getVisibility());
        RecyclerView list = a.findViewById(R.id.recycler_language);
        assertEquals(app.getResources().getStringArray(R.array.languagenames).length, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        idle(100);
        // selctedPos is a static field on the adapter; after tapping row 1, only that row's radio
        // button is checked.
        assertEquals(1, LanguageAdapter.selctedPos);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(i == 1, ((RadioButton) list.getChildAt(i).findViewById(R.id.radio_button)).isChecked());
        }
        a.findViewById(R.id.donelang).performClick();
        // Once a language is chosen, the picker becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, picker.getVisibility());
    }

    @Test
    public void adsOutlastingLoadingTimeAreNotShown() {
        LaunchActivity a = launch(app, null);
        prefs.edit().putString("loadingad", "0").commit();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.button_start).performClick();
        // By 3 s the second interstitial has loaded, yet no full-screen ad was logged and the
        // picker is shown.
        idle(3000);
        assertEquals("inter2AdLoaded", a.getInter2Adresult);
        assertTrue(ShadowLog.getLogsForTag("TAGShowesdAdFullScreen").isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.langLay).getVisibility());
    }

    @Test
    public void backupFailingAfterPrimaryLoadedLeavesPrimaryToShow() {
        prefs.edit().putBoolean("termsncondonce", false).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class, launcher).create().get();
        // Only create() has run, so tasks are run one at a time (at most 1000) to stop right after
        // the first "TAGAD" log.
        for (int i = 0; i < 1000 && ShadowLog.getLogsForTag("TAGAD").isEmpty(); i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        // the backup's answer comes next, and the network is gone by then
        offline(app);
        idle(0);
        // The backup failed but the primary had loaded: the loading dialog stays and the picker is
        // hidden until, 1 s later, the primary is shown and the picker appears.
        assertEquals("inter2AdFailed", a.getInter2Adresult);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.langLay).getVisibility());
        idle(1000);
        assertFalse(ShadowLog.getLogsForTag("TAGShowesdAdFullScreen").isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.langLay).getVisibility());
    }

    /**
     * Marks both the active network and the wifi entry as disconnected.
     */
    static void offline(Application app) {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, off);
        cm.setActiveNetworkInfo(off);
    }

    @Test
    public void consentErrorWithCachedConsentStartsAdsOnce() {
        launch(app, null);
        idle(1000);
        offline(app);
        // Only dialogs shown by the second, offline launch are counted; exactly one terms dialog
        // means the flow was not started twice.
        int before = ShadowDialog.getShownDialogs().size();
        launch(app, null);
        idle(1000);
        long terms = ShadowDialog.getShownDialogs().stream().skip(before)
                .filter(d -> d.findViewById(R.id.button_start) != null).count();
        assertEquals(1, terms);
    }

    @Test
    public void laterRunSkipsTermsAndPicker() {
        // Terms and language already done: only the loading dialog appears, and it is gone within
        // 2 s.
        prefs.edit().putBoolean("termsncondonce", false).putBoolean("languageOnce", false).commit();
        LaunchActivity a = launch(app, null);
        idle(2000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.textloading));
        assertFalse(loading.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.ad_loading_layout).getVisibility());
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.langLay).getVisibility());
    }

    @Test
    public void exitDialogYesOpensMoreAppsNoJustFinishes() {
        prefs.edit().putBoolean("termsncondonce", false).commit();
        // No is tried first, then Yes. Both must call System.exit and finish the activity; only
        // Yes also opens MORE_APPS.
        for (boolean yes : new boolean[]{false, true}) {
            LaunchActivity a = launch(app, null);
            idle(2000);
            a.onBackPressed();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, exit.findViewById(R.id.layoutContainer_dialog).getVisibility());
            assertTrue(exitsOnClick(exit.findViewById(yes ? R.id.btnYes : R.id.btnNo)));
            assertTrue(a.isFinishing());
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(yes ? AppUtils.MORE_APPS : null, started == null ? null : started.getDataString());
        }
    }

    /**
     * Installs a security manager whose checkExit throws, so System.exit inside the click becomes
     * a SecurityException instead of ending the test JVM. checkPermission is empty so that other
     * checks, including the reset in finally, pass. Returns true exactly when exit was attempted.
     */
    static boolean exitsOnClick(View button) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button.performClick();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void settingsPopupOpensPrivacyAndTerms() {
        LaunchActivity a = launch(app, null);
        String[] pages = {PRIVACY, TERMS};
        for (int i = 0; i < 2; i++) {
            // Each round opens the two-item settings popup; item 0 opens privacy and item 1 terms,
            // and the click closes the popup.
            a.findViewById(R.id.rl_setting).performClick();
            ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
            assertEquals(2, list.getAdapter().getCount());
            list.performItemClick(null, i, i);
            assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
            assertEquals(pages[i], nextView(a));
        }
    }

    @Test
    public void startOpensCategoryOnceForTwoQuickTaps() {
        prefs.edit().putBoolean("notification_req", true).commit();
        LaunchActivity a = launch(app, null);
        View start = a.findViewById(R.id.btnStart);
        // Two taps in a row start CategoryActivity once, with request code 50; after 1 s of looper
        // time a tap works again.
        start.performClick();
        start.performClick();
        ShadowActivity.IntentForResult category = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CategoryActivity.class.getName(), category.intent.getComponent().getClassName());
        assertEquals(50, category.requestCode);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        idle(1000);
        start.performClick();
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
