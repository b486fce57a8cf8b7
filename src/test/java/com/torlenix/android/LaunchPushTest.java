/*
 * Tests of push-message handling on the launch screen. Promo extras carry a package name and a
 * banner URL on the local server. Delivered at launch or through onNewIntent, they must show a
 * promo dialog, store the package in "fcm_cross_promo_pref", and log analytics events for an
 * install of that package and for a tap on the banner. A "type"/"message" pair shows only a toast.
 * The last test checks which notification-permission answers are stored in "notification_req".
 */
package com.torlenix.android;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlenix.android.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.torlenix.android.LaunchScreenTest.idle;
import static com.torlenix.android.LaunchScreenTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchPushTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The banner URL is built from the current "promo.url", so the dialog's image is served by the
     * server that Host.start configured.
     */
    static Bundle promo(String pkg) {
        Bundle b = new Bundle();
        b.putString(AppUtils.APP_PACKAGE_NAME, pkg);
        b.putString(AppUtils.APP_BANNER_URL, System.getProperty("promo.url") + "banner.png");
        return b;
    }

    /**
     * Keeps the last shown dialog that has an ad_close view. It then waits up to 100 rounds of 50
     * ms real sleep plus 50 ms of looper time for the close button to become visible, and fails if
     * it does not.
     */
    Dialog promoDialog() throws InterruptedException {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.findViewById(R.id.ad_close) != null ? d : found;
        }
        assertNotNull(found);
        assertTrue(found.isShowing());
        View close = found.findViewById(R.id.ad_close);
        for (int i = 0; i < 100 && close.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertEquals(View.VISIBLE, close.getVisibility());
        return found;
    }

    String storedPromo() {
        return app.getSharedPreferences("fcm_cross_promo_pref", 0).getString("appPackageNameFromFCM", null);
    }

    /**
     * Collects, in order, the ITEM_ID of every recorded analytics event with the given name.
     */
    List<String> logged(String event) {
        List<String> items = new ArrayList<>();
        for (Pair<String, Bundle> e : FirebaseAnalytics.getInstance(app).loggedEvents) {
            if (e.first.equals(event)) {
                items.add(e.second.getString(FirebaseAnalytics.Param.ITEM_ID));
            }
        }
        return items;
    }

    @Test
    public void pushExtrasAtLaunchShowPromoAndInstallIsLogged() throws Exception {
        LaunchActivity a = launch(app, promo("com.promo.app"));
        Dialog dialog = promoDialog();
        assertEquals("com.promo.app", storedPromo());
        // Two installs are broadcast; idle(0) delivers them, and only the stored promo package may
        // be logged as installed.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.promo.app")));
        idle(0);
        assertEquals(List.of("com.promo.app"), logged("fcm_promo_app_installed"));

        // Tapping the banner closes the dialog, opens the market link for the package and logs
        // SELECT_CONTENT with it.
        dialog.findViewById(R.id.image).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.promo.app", shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals(List.of("com.promo.app"), logged(FirebaseAnalytics.Event.SELECT_CONTENT));
    }

    @Test
    public void newIntentShowsPromoOrToastsTestMessage() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        // Extras arriving on a running activity go through onNewIntent and must give the same
        // dialog and stored package.
        c.newIntent(new Intent().putExtras(promo("com.promo.two")));
        Dialog dialog = promoDialog();
        assertEquals("com.promo.two", storedPromo());
        dialog.findViewById(R.id.ad_close).performClick();
        assertFalse(dialog.isShowing());

        // A test-type message only toasts its text: the number of shown dialogs must not change.
        int dialogs = ShadowDialog.getShownDialogs().size();
        c.newIntent(new Intent().putExtra("type", "test type").putExtra("message", "hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void notificationPermissionAnswerIsStored() {
        String perm = Manifest.permission.POST_NOTIFICATIONS;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // denied for good, denied with rationale, granted
        boolean[] stored = {false, true, true};
        for (int k = 0; k < 3; k++) {
            // Cleared each round so the previous round's stored answer does not carry over.
            prefs.edit().clear().commit();
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, k == 1);
            LaunchActivity a = launch(app, null);
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[]{perm}, request.requestedPermissions);
            if (k == 2) {
                // The permission is granted in the shadow before the result arrives, so the app's
                // permission state agrees with the result.
                shadowOf(app).grantPermissions(perm);
            }
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{k == 2 ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            // The default is the opposite of the expected value, so a missing key fails the
            // assert.
            assertEquals(stored[k], prefs.getBoolean("notification_req", !stored[k]));
        }
    }
}
