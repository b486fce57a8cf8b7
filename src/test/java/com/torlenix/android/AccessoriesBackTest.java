package com.torlenix.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlenix.android.sticker.StickerView;
import com.torlenix.android.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccessoriesBackTest {
    Context app;
    AccessoriesActivity a;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    void open(String back) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("back_from_accessories_interstitial", back)
                .putString("interstitial_share", "0").commit();
        File photo = new File(app.getFilesDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a = Robolectric.buildActivity(AccessoriesActivity.class,
                new Intent(app, AccessoriesActivity.class).putExtra("imagePath", photo.getPath())).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    boolean paid(String unit) {
        return FirebaseAnalytics.getInstance(app).loggedEvents.stream().anyMatch(e -> e.first.equals("paid_ad_impression")
                && unit.equals(e.second.getString("ad_unit_id")));
    }

    static int pixel(View v, float x, float y) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) x, (int) y);
    }

    void tap(View v, float x, float y) {
        AccessoriesTest.touch(v, MotionEvent.ACTION_DOWN, x, y);
        AccessoriesTest.touch(v, MotionEvent.ACTION_UP, x, y);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void frameTapExpandAndBackWithAdOff() throws Exception {
        open("0");
        a.findViewById(R.id.headpieceLayout).performClick();
        shadowOf(getMainLooper()).idle();
        AccessoriesTest.tap(a.findViewById(R.id.stickersRecyclerView), 0);
        shadowOf(getMainLooper()).idle();
        FrameLayout frame = a.findViewById(R.id.stickersView);
        View s = frame.getChildAt(1);
        pixel(s, 0, 0);
        Drawable d = app.getDrawable(AppUtils.headpiece[0]);
        float[] p = {d.getIntrinsicWidth() / 2f, d.getIntrinsicHeight() / 2f, d.getIntrinsicWidth(), d.getIntrinsicHeight()};
        ((StickerView) s).savedMatrix().mapPoints(p);
        tap(frame, p[0], p[1]);
        assertEquals(Color.DKGRAY, pixel(s, p[2], p[3]));
        tap(frame, 2, 2);
        assertNotEquals(Color.DKGRAY, pixel(s, p[2], p[3]));

        a.findViewById(R.id.expandLayout).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.bottomLayout).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void popupAdLayerThenBackInterstitial() throws Exception {
        open("1");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, a.findViewById(R.id.popupButton).getVisibility());
        a.findViewById(R.id.popupButton).performClick();
        ViewGroup layer = a.findViewById(R.id.layoutContainer);
        assertTrue(layer.getChildAt(0) instanceof NativeAdView);
        a.findViewById(R.id.headpieceLayout).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.bottomLayout).getVisibility());

        a.onBackPressed();
        assertEquals(View.GONE, layer.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(loading.isShowing());
        assertTrue(paid(AppUtils.INTERSTITIAL_AD_ID1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareReturnLoadsNextInterstitial() throws Exception {
        open("0");
        a.findViewById(R.id.accessoriesDone).performClick();
        ShadowActivity.IntentForResult share = shadowOf(a).getNextStartedActivityForResult();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("interstitial_share", "1").commit();
        shadowOf(a).receiveResult(share.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.accessoriesDone).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(paid(AppUtils.INTERSTITIAL_AD_ID2));
        assertEquals(30, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }
}
