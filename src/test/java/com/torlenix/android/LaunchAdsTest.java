/*
 * Tests of the launch screen's splash banner and native ads. setUp marks terms as already
 * accepted, enables the splash banner and three native ad slots, and only creates the activity.
 * This leaves the banner's loading state visible until a test drives the rest of the lifecycle
 * through the shared controller. reloadedAfterClick captures the rule checked for the home and
 * language slots: a native ad view survives pause/resume until its headline is clicked, and the
 * next resume then puts a new view in its place. The exit dialog's ad follows the same rule and
 * does not disturb the home ad.
 */
package com.torlenix.android;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.torlenix.android.LaunchScreenTest.idle;
import static org.junit.Assert.*;

/** The splash banner with its shimmer, and the native ads re-loaded after a click. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdsTest {
    Application app;
    /**
     * The controller shared by setUp and the tests; each test advances its lifecycle itself.
     */
    ActivityController<LaunchActivity> c;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("termsncondonce", false)
                .putString("banner_splash", "1").putString("native_home", "1").putString("native_language", "1")
                .putString("native_exit_dialog", "1").commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // created only: the rest of setup() runs the looper, and the banner would be in already
        c = Robolectric.buildActivity(LaunchActivity.class, launcher).create();
    }

    @Test
    public void splashBannerLoadsAndStopsShimmer() {
        LaunchActivity a = c.get();
        ShimmerFrameLayout shimmer = a.findViewById(R.id.banner_shimmer);
        // Straight after create, the banner has not loaded yet, so the shimmer runs and is
        // visible.
        assertTrue(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        // These lifecycle steps run the looper, the banner load completes, and the shimmer is
        // stopped and hidden.
        c.start().postCreate(null).resume().visible();
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        AdView banner = (AdView) ((ViewGroup) a.findViewById(R.id.adView)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
    }

    /**
     * Asserts that the container's first child is a NativeAdView and returns it, so callers can
     * compare instances.
     */
    static View ad(ViewGroup container) {
        View v = container.getChildAt(0);
        assertTrue(v instanceof NativeAdView);
        return v;
    }

    /**
     * Without a click, pause/resume keeps the very same view; after a headline click, the next
     * resume replaces it. Returns the new view.
     */
    View reloadedAfterClick(ViewGroup container) {
        View before = ad(container);
        c.pause().resume();
        idle(100);
        assertSame(before, ad(container));
        before.findViewById(R.id.popup_appinstall_headline).performClick();
        c.pause().resume();
        idle(100);
        assertNotSame(before, ad(container));
        return ad(container);
    }

    Dialog exitDialog() {
        // Back press opens the exit dialog, recognised by its btnYes button.
        c.get().onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d.findViewById(R.id.btnYes));
        return d;
    }

    @Test
    public void nativeAdsReloadAfterClick() {
        LaunchActivity a = c.start().postCreate(null).resume().visible().get();
        // Lets the launch-time timers and ad loads run before the containers are inspected.
        idle(7000);
        View home = reloadedAfterClick(a.findViewById(R.id.nativeAdContainermain));
        // the exit dialog has its own ad: the reloaded home ad stays where it is
        exitDialog().dismiss();
        assertSame(home, ad(a.findViewById(R.id.nativeAdContainermain)));
        // The language screen's ad slot follows the same click-then-reload rule.
        reloadedAfterClick(a.findViewById(R.id.nativeAdContainerlang));
        Dialog first = exitDialog();
        View before = ad(first.findViewById(R.id.layoutContainer_dialog));
        // The exit dialog's ad is clicked, the dialog closed, and the activity resumed, so the
        // next exit dialog must carry a different ad view.
        before.findViewById(R.id.popup_appinstall_headline).performClick();
        first.dismiss();
        c.pause().resume();
        idle(100);
        assertNotSame(before, ad(exitDialog().findViewById(R.id.layoutContainer_dialog)));
    }
}
