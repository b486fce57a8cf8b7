/*
 * Robolectric tests of the launch screen's cross-promotion grid and of the header height that
 * depends on it. Each test writes the "cross_promotion_home" flag, launches LaunchActivity through
 * the app's launcher intent, then polls with until() while the promo list is fetched and the main
 * looper runs. The app list comes from the server that Host.start points "promo.url" at. Tests
 * that set that property to CLOSED instead see only the list cached under "json_string" in the
 * "user" preferences, or nothing. The last tests check that the server version number is stored
 * and that the remote config defaults are copied into default preferences.
 */
package com.torlenix.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {
    /**
     * Set as "promo.url" by tests that need the promo fetch to fail; they then expect only cached
     * entries, or none.
     */
    private static final String CLOSED = "http://127.0.0.1:1/";
    /**
     * Two entries in the cached JSON form; the second uses this app's own package, and the tests
     * expect only "Cached" to show, so the app's own entry is left out of the grid.
     */
    private static final String CACHE = "[{\"app_name\":\"Cached\",\"package_name\":\"com.example.cached\",\"icon_url\":\"\"},"
            + "{\"app_name\":\"Own\",\"package_name\":\"com.torlenix.android\",\"icon_url\":\"\"}]";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The "user" file holds the fetched list ("json_string") and version numbers; the default
     * preferences hold the feature flags.
     */
    private final SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void host() throws Exception {
        // Host.start sets "promo.url" again before every test, so a CLOSED override from one test
        // does not carry into the next.
        Host.start();
    }

    private LaunchActivity launch(String crossPromo) {
        // commit() writes synchronously, so the flag is in place before onCreate reads it; setup()
        // then runs create through visible.
        prefs.edit().putString("cross_promotion_home", crossPromo).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
    }

    /**
     * Polls up to 100 times: each round sleeps 50 ms of real time so background fetches can
     * progress, then advances the paused main looper 50 ms so posted callbacks run. That is about
     * 5 s at most; the final assert fails the test if the condition never held.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView grid(LaunchActivity a) {
        return a.findViewById(R.id.recycler_view_crosspromtion);
    }

    /**
     * Reads the height set in the layout params rather than the measured height, so it can be
     * compared exactly with pixel values such as the screen height.
     */
    private static int header(LaunchActivity a) {
        return a.findViewById(R.id.collapsingLayout).getLayoutParams().height;
    }

    /**
     * Only children currently attached to the RecyclerView are read, in child order.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvCrossPromoFirst)).getText().toString());
        }
        return names;
    }

    @Test
    public void gridShowsOtherAppsAndTapOpensStore() throws Exception {
        LaunchActivity a = launch("1");
        RecyclerView grid = grid(a);
        // The server list yields three tiles in a three-column grid.
        until(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Photo Frames", "Collage Maker", "Sticker Studio"), names(grid));
        // The fetched list is cached; a package from the server data must appear in "json_string".
        assertTrue(user.getString("json_string", "").contains("com.example.stickerstudio"));
        // Child 1 is "Collage Maker", so its store listing is the expected target.
        grid.getChildAt(1).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.collagemaker", store.getDataString());
    }

    /**
     * Returns the view's vertical extent in the window as {top, bottom}; for example, top 200 and
     * height 150 give {200, 350}.
     */
    private static int[] span(LaunchActivity a, int id) {
        View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[]{at[1], at[1] + v.getHeight()};
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void laterStartHeaderAdLeavesHeadingClear() throws Exception {
        // termsncondonce false means terms were already accepted, so no terms dialog appears;
        // native_home "1" enables the home native ad.
        prefs.edit().putBoolean("termsncondonce", false).putString("native_home", "1").commit();
        LaunchActivity a = launch("1");
        ViewGroup ad = a.findViewById(R.id.nativeAdContainermain);
        until(() -> grid(a).getChildCount() == 3 && ad.getChildCount() == 1 && ad.getHeight() > 0);
        int[] start = span(a, R.id.btnStartlayout);
        int[] card = span(a, R.id.nativeAdContainermain);
        int[] heading = span(a, R.id.trMorerelative);
        // The ad card must fit between the Start button and the heading with no overlap, and the
        // heading must sit flush with the bottom of the header.
        assertTrue(start[1] <= card[0] && card[1] <= heading[0]);
        assertEquals(span(a, R.id.collapsingLayout)[1], heading[1]);
    }

    @Test
    public void failedFetchShowsCache() throws Exception {
        System.setProperty("promo.url", CLOSED);
        user.edit().putString("json_string", CACHE).commit();
        LaunchActivity a = launch("1");
        // The fetch fails, so the grid falls back to CACHE, whose own-package entry is dropped,
        // leaving one tile.
        until(() -> grid(a).getChildCount() == 1);
        assertEquals(Arrays.asList("Cached"), names(grid(a)));
    }

    @Test
    public void offOrEmptyCacheStretchHeaderToScreen() throws Exception {
        // With "0" the grid gets no adapter and the header fills the whole display height.
        LaunchActivity off = launch("0");
        assertEquals(off.getResources().getDisplayMetrics().heightPixels, header(off));
        assertNull(grid(off).getAdapter());
        // The fetch fails and this test wrote no cache, so the grid is hidden and the header again
        // fills the screen.
        System.setProperty("promo.url", CLOSED);
        LaunchActivity empty = launch("1");
        until(() -> grid(empty).getVisibility() == View.GONE);
        assertEquals(empty.getResources().getDisplayMetrics().heightPixels, header(empty));
    }

    @Test
    public void offlineHeaderIsScreenOver1_8() throws Exception {
        LaunchScreenTest.offline(app);
        System.setProperty("promo.url", CLOSED);
        user.edit().putString("json_string", CACHE).commit();
        LaunchActivity a = launch("1");
        // Offline, the adapter is still attached from the cache, but the grid stays hidden.
        until(() -> grid(a).getAdapter() != null);
        assertEquals(View.GONE, grid(a).getVisibility());
        // The header is the display height divided by 1.8, truncated by the int cast; for example,
        // 1920 / 1.8 = 1066.67 gives 1066.
        assertEquals((int) (a.getResources().getDisplayMetrics().heightPixels / 1.8f), header(a));
    }

    @Test
    public void versionStoredAndCurrentCacheNotRefetched() throws Exception {
        // A stored server version with a cache: the version must be copied to fbOutDoingVersion,
        // and only "Cached" shows rather than the server's three apps, so the list was not fetched
        // again.
        user.edit().putInt("server_version_photo", 3).putString("json_string", CACHE).commit();
        LaunchActivity a = launch("1");
        until(() -> user.getInt("fbOutDoingVersion", 0) == 3);
        until(() -> grid(a).getChildCount() == 1);
        assertEquals(Arrays.asList("Cached"), names(grid(a)));
    }

    @Test
    public void remoteDefaultsReachPreferences() throws Exception {
        launch("0");
        // "interstitial_share" appearing is taken as the sign that the defaults have been written.
        until(() -> prefs.contains("interstitial_share"));
        XmlResourceParser p = app.getResources().getXml(R.xml.remote_config_defaults);
        String key = null;
        int n = 0;
        // Each <key> text is remembered and checked against the next <value>, so the XML must keep
        // each key before its value. Adding or removing a default changes the expected count of
        // 18.
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG && p.getName().equals("key")) {
                key = p.nextText();
            } else if (e == XmlPullParser.START_TAG && p.getName().equals("value")) {
                assertEquals(key, p.nextText(), prefs.getString(key, null));
                n++;
            }
        }
        assertEquals(18, n);
    }
}
