/*
 * Tests MakerApplication's ad start-up, the app-open ad shown on return from Home, NativeAdHelper,
 * and behaviour with no network. Robolectric keeps static fields and process-lifecycle singletons
 * across tests, so setUp resets the static ad flags and removes observers that belong to earlier
 * tests' application objects. Tests then drive activities through pause, stop, restart and resume.
 * Key presses are mimicked by broadcasting ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra.
 * Impressions are counted from events logged through FirebaseAnalytics.
 */
package com.torlenix.android;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import com.bramerel.sharekit.AppOpenManager;
import com.bramerel.sharekit.MakerApplication;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.AdHelper;
import ads.NativeAdHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Application's start, the app-open ads after a Home press, the native helper, offline. */
@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {
    private MakerApplication app;

    @Before
    public void setUp() throws Exception {
        app = (MakerApplication) RuntimeEnvironment.getApplication();
        // The process state is reset before Host.start runs.
        freshProcess();
        Host.start();
    }

    /** A device starts the app in a new process; this JVM keeps the process-lifecycle singletons across tests. */
    private void freshProcess() {
        // Every static ad flag starts each test as false, whatever the previous test left.
        MakerApplication.shouldShowAdOnForeground = MakerApplication.adsEnabled = false;
        AppOpenManager.adShowing = AdHelper.interAdShown = AdHelper.adLoaded = false;
        // With the singleton cleared, the next AppInitializer.getInstance builds a new one for
        // this test's context.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Object owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> stale = new ArrayList<>();
        // Observers are collected first and removed after the loop, so the registry's map is not
        // changed while it is being iterated.
        for (Map.Entry<LifecycleObserver, ?> e : ReflectionHelpers.<Iterable<Map.Entry<LifecycleObserver, ?>>>getField(registry, "observerMap")) {
            Object o = e.getKey();
            // A MakerApplication is stale when it is not this test's app; any other observer is
            // stale only if it is an AppOpenManager bound to another application.
            if (o instanceof MakerApplication ? o != app : o instanceof AppOpenManager && ((AppOpenManager) o).application != app) {
                stale.add(e.getKey());
            }
        }
        stale.forEach(registry::removeObserver);
        // Zeroed counters plus pauseSent and stopSent set to true make ProcessLifecycleOwner look
        // as if no activity has started, so the next activity start dispatches a process-level
        // start again.
        ReflectionHelpers.setField(owner, "startedCounter", 0);
        ReflectionHelpers.setField(owner, "resumedCounter", 0);
        ReflectionHelpers.setField(owner, "pauseSent", true);
        ReflectionHelpers.setField(owner, "stopSent", true);
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs what falls due; with 0, only tasks already
        // due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ActivityController<LaunchActivity> launch(long ms) {
        // The package's launcher intent, so the activity starts as from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        idle(ms);
        return c;
    }

    private static void leave(ActivityController<?> c) {
        c.pause().stop();
        // One second covers ProcessLifecycleOwner's delayed dispatch of pause and stop.
        idle(1000);
    }

    private void press(String reason) {
        // Mimics a system key with reasons such as "homekey", "recentapps" or "dream"; idle(0)
        // delivers the broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        idle(0);
    }

    private int openAdShows() {
        int n = 0;
        for (Pair<String, Bundle> e : FirebaseAnalytics.getInstance(app).loggedEvents) {
            // Counts paid_ad_impression events for the single unit id written here.
            n += e.first.equals("paid_ad_impression") && "ca-app-pub-0000000000000000/0000000000".equals(e.second.getString("ad_unit_id")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void homeThenStartShowsOpenAdOnce() {
        assertNotNull(app.appOpenAdManager);
        // Seven seconds lets the launch flow finish, after which app ads are enabled.
        ActivityController<LaunchActivity> c = launch(7000);
        assertTrue(MakerApplication.adsEnabled);
        leave(c);
        // A "dream" reason leaves the foreground flag off; "recentapps" sets it.
        press("dream");
        assertFalse(MakerApplication.shouldShowAdOnForeground);
        press("recentapps");
        assertTrue(MakerApplication.shouldShowAdOnForeground);
        // Returning clears the flag, yet no open-ad impression follows within two seconds, even
        // though an ad is available.
        c.restart().resume();
        assertFalse(MakerApplication.shouldShowAdOnForeground);
        idle(2000);
        assertEquals(0, openAdShows());
        assertTrue(app.appOpenAdManager.isAdAvailable());
        // Leaving and returning without any key broadcast also shows nothing.
        leave(c);
        c.restart().resume();
        idle(2000);
        assertEquals(0, openAdShows());
        leave(c);
        // Only after "homekey" does the return show an overlay dialog, followed two seconds later
        // by exactly one impression and a closed overlay.
        press("homekey");
        assertTrue(MakerApplication.shouldShowAdOnForeground);
        c.restart().resume();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        idle(2000);
        assertEquals(1, openAdShows());
        assertFalse(overlay.isShowing());
        assertFalse(MakerApplication.shouldShowAdOnForeground);
    }

    @Test
    public void appOpenManagerTakesHomeWhileAppAdsAreOff() {
        // CategoryActivity is started directly, so the app-level ads flag stays false after
        // freshProcess.
        ActivityController<CategoryActivity> c = Robolectric.buildActivity(CategoryActivity.class).setup();
        idle(1000);
        for (int i = 0; i < 2; i++) {
            leave(c);
            press("homekey");
            c.restart().resume();
            // After each Home-and-return the application flag is already false.
            assertFalse(MakerApplication.shouldShowAdOnForeground);
            idle(500);
        }
        // After the second return, an overlay holding textloading is showing and has closed a
        // second later.
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        assertNotNull(overlay.findViewById(R.id.textloading));
        idle(1000);
        assertFalse(overlay.isShowing());
    }

    @Test
    public void nativeHelperLoadsReportsReadyAttachesAndTagsClicks() {
        LaunchActivity a = launch(7000).get();
        List<String> clicks = new ArrayList<>();
        LinearLayout main = a.findViewById(R.id.nativeAdContainermain);
        ViewGroup lang = a.findViewById(R.id.nativeAdContainerlang);
        // This helper is given its container and starts loading itself; show() is false until the
        // load completes, and true 100 ms later.
        NativeAdHelper home = new NativeAdHelper(a, main, "home", clicks::add);
        assertFalse(home.show());
        idle(100);
        assertTrue(home.show());
        View ad = main.getChildAt(0);
        assertTrue(ad instanceof NativeAdView);
        assertEquals(View.VISIBLE, main.getVisibility());
        // The click on the call-to-action is reported with the tag "adclicked".
        ad.findViewById(R.id.popup_appinstall_call_to_action).performClick();
        lang.setVisibility(View.GONE);
        // attachTo moves the same ad view into the new container and makes that container visible.
        home.attachTo(lang);
        assertSame(lang, ad.getParent());
        assertEquals(View.VISIBLE, lang.getVisibility());
        // Built without a container, this helper needs load() called explicitly, and attachTo
        // places its ad.
        NativeAdHelper exit = new NativeAdHelper(a, "exit", clicks::add);
        exit.load();
        idle(100);
        assertTrue(exit.show());
        exit.attachTo(main);
        main.getChildAt(0).findViewById(R.id.popup_appinstall_headline).performClick();
        // Exactly two tags in this order, so the clicks are reported only once each and attaching
        // does not report anything.
        assertEquals(List.of("adclicked", "dialog_clicked"), clicks);
    }

    @Test
    public void offlineHelpersReportNoAdAndLaunchGoesOn() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).clearAllNetworks();
        // The active network is reported as disconnected, and termsncondonce false sends the
        // launch flow to the language screen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("termsncondonce", false).apply();
        LaunchActivity a = launch(2000).get();
        // Launch continues to the language screen without an ad-loading layout or a showing
        // dialog.
        assertEquals(View.VISIBLE, a.findViewById(R.id.langLay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ad_loading_layout).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AdHelper.adLoaded);
        LinearLayout main = a.findViewById(R.id.nativeAdContainermain);
        NativeAdHelper helper = new NativeAdHelper(a, main, "home", null);
        // A null listener is accepted. With no network, show() stays false before and after the
        // wait, and nothing is added to the container.
        assertFalse(helper.show());
        idle(100);
        assertFalse(helper.show());
        assertEquals(0, main.getChildCount());
        // An app-open load attempted offline leaves no ad available.
        app.appOpenAdManager.loadAd(a);
        idle(100);
        assertFalse(app.appOpenAdManager.isAdAvailable());
    }
}
