/*
 * Drives AccessoriesActivity under Robolectric with native graphics. Each test writes a solid blue
 * 400x300 PNG, starts the activity on it with chosen interstitial preferences, then clicks tabs,
 * sticker items and buttons. It checks the shown photo's pixels, the activities started and the
 * paid ad impressions logged. The helpers share the activity field and the main looper, which is
 * idled after each step so posted work runs before an assertion reads its result. placeMoveSave
 * leaves in cx, cy where it grabbed the sticker, so a test can check both the old spot and the new
 * one.
 */
package com.torlenix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import com.google.android.gms.ads.nativead.NativeAdView;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sharekit.Photoshare;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlenix.android.sticker.StickerView;
import com.torlenix.android.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Installing MediaBitmap for the whole class means any code that loads the photo through
 * MediaStore.Images.Media.getBitmap sees the PNG's real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AccessoriesTest.MediaBitmap.class)
public class AccessoriesTest {
    /** Robolectric's MediaStore.Images.Media.getBitmap returns a blank 100x100 bitmap; decode as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Try-with-resources closes the stream even when decoding throws; a stream
            // BitmapFactory cannot decode gives null rather than an exception.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Opaque colour of the test photo; tests compare pixels with it exactly, which holds because
     * PNG is lossless and the alpha byte is 0xFF.
     */
    static final int BLUE = 0xFF2040C0;
    Context app;
    /**
     * Set only by open, so every helper that reads it needs open called first.
     */
    AccessoriesActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    void open(String share) throws Exception {
        // Keeps the back-press interstitial preference at "0", so only the share preference
        // varies.
        open(share, "0");
    }

    void open(String share, String back) throws Exception {
        // commit() writes synchronously, so both string preferences are in place before the
        // activity below is built and reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("interstitial_share", share)
                .putString("back_from_accessories_interstitial", back).commit();
        // The photo's width and height differ (400 by 300), and its one colour makes any pixel
        // drawn over it detectable.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(BLUE);
        File photo = new File(app.getFilesDir(), "temp.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() takes the activity through create, start and resume; the following idle runs the
        // work it posted.
        activity = Robolectric.buildActivity(AccessoriesActivity.class,
                new Intent(app, AccessoriesActivity.class).putExtra("imagePath", photo.getPath())).setup().get();
        idle();
    }

    void idle() {
        // Runs only tasks already due; work posted with a delay needs idleFor, which advances the
        // clock.
        shadowOf(getMainLooper()).idle();
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event with meta state 0, stamped with the current uptime; x and y are
        // in v's own coordinates.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event can be recycled once dispatchTouchEvent returns, because delivery is
        // synchronous.
        e.recycle();
    }

    static void tap(RecyclerView list, int position) {
        // getChildAt counts only attached children, so position must be an item that is laid out
        // on screen.
        View item = list.getChildAt(position);
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        // The down and up go to the list itself at the child's centre in list coordinates, so the
        // list's own touch handling decides which item was hit.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    StickerView place(int tab, int position) {
        activity.findViewById(tab).performClick();
        idle();
        tap(activity.findViewById(R.id.stickersRecyclerView), position);
        idle();
        View screen = activity.getWindow().getDecorView();
        // Drawing the whole window into a scratch bitmap runs every view's draw pass; the tests
        // read a sticker's savedMatrix only after such a pass.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        FrameLayout frame = activity.findViewById(R.id.stickersView);
        // Returns the last child of stickersView as the newly placed sticker.
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    Bitmap photo() {
        // Reads the bitmap currently set on sourceImageView; the casts fail if that drawable is
        // not a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.sourceImageView)).getDrawable()).getBitmap();
    }

    /** Where placeMoveSave took the sticker's centre from. */
    int cx, cy;

    Bitmap placeMoveSave() {
        StickerView sticker = place(R.id.headpieceLayout, 0);
        Bitmap headpiece = BitmapFactory.decodeResource(app.getResources(), AppUtils.headpiece[0]);
        // The centre of the first headpiece bitmap in bitmap coordinates; mapping it through the
        // sticker's matrix gives its position in the sticker view.
        float[] centre = {headpiece.getWidth() / 2f, headpiece.getHeight() / 2f};
        sticker.savedMatrix().mapPoints(centre);
        cx = (int) centre[0];
        cy = (int) centre[1];
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        // Drags by (60, 50): a centre mapped to (200, 150) is grabbed there and released at (260,
        // 200).
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 60, cy + 50);
        touch(sticker, MotionEvent.ACTION_UP, cx + 60, cy + 50);
        idle();
        // Saving merges the placed sticker into the photo, and the method then returns the photo
        // as shown afterwards.
        activity.findViewById(R.id.saveSticker).performClick();
        return photo();
    }

    @Test
    public void stickerPlacedMovedAndSavedChangesPhotoWhereItLies() throws Exception {
        open("0");
        Bitmap before = photo();
        // Before any edit the photo's centre is plain blue.
        assertEquals(BLUE, before.getPixel(before.getWidth() / 2, before.getHeight() / 2));
        Bitmap after = placeMoveSave();
        Bitmap orange = BitmapFactory.decodeResource(app.getResources(), AppUtils.headpiece[0]);
        // The headpiece's own centre pixel must now appear at the release point in the saved
        // photo.
        assertEquals(orange.getPixel(orange.getWidth() / 2, orange.getHeight() / 2), after.getPixel(cx + 60, cy + 50));
        // The grab point shows blue again, so the drag moved the sticker rather than leaving a
        // copy behind, and the corner at (2, 2) stays untouched.
        assertEquals(BLUE, after.getPixel(cx, cy));
        assertEquals(BLUE, after.getPixel(2, 2));
    }

    @Test
    public void categoryTapShowsItsSetAndColoursItsTab() throws Exception {
        open("0");
        // The four arrays are index-aligned: tab i pairs with text i, full set i and thumbnail set
        // i.
        int[] tabs = {R.id.headpieceLayout, R.id.crownLayout, R.id.necklaceLayout, R.id.bindiLayout};
        int[] texts = {R.id.txt_headpiece, R.id.txt_crown, R.id.txt_necklace, R.id.txt_bindi};
        int[][] sets = {AppUtils.headpiece, AppUtils.crown, AppUtils.necklace, AppUtils.bindi};
        int[][] thumbs = {AppUtils.headpieceThumb, AppUtils.crownThumb, AppUtils.necklaceThumb, AppUtils.bindiThumb};
        int active = app.getColor(R.color.drawable_active), inactive = app.getColor(R.color.drawable_deactive);
        RecyclerView list = activity.findViewById(R.id.stickersRecyclerView);
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The list shows one item per thumbnail, and there are never more thumbnails than
            // stickers in the set.
            assertEquals(thumbs[i].length, list.getAdapter().getItemCount());
            assertTrue(thumbs[i].length <= sets[i].length);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomLayout).getVisibility());
            for (int j = 0; j < texts.length; j++) {
                // Only the tab just clicked has its label in the active colour; the other three
                // show the inactive colour.
                assertEquals(i == j ? active : inactive, ((TextView) activity.findViewById(texts[j])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void photoSuitReturnsOverlayAtChosenOpacityAndBackDeletesIt() throws Exception {
        open("0");
        activity.findViewById(R.id.weddingLayout).performClick();
        // Clicking weddingLayout must start PhotoSuit for a result; the captured intent is reused
        // below to build PhotoSuit and to route its result back.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSuit.class.getName(), started.getComponent().getClassName());
        Activity suit = Robolectric.buildActivity(PhotoSuit.class, started).setup().get();
        idle();
        SeekBar seek = suit.findViewById(R.id.opacitySeekbar);
        seek.setProgress(seek.getMax() / 2);
        // The expected alpha follows the same integer arithmetic: with a max of 100, progress 50
        // gives 50 * 255 / 100 = 127.
        int alpha = seek.getMax() / 2 * 255 / seek.getMax();
        suit.findViewById(R.id.doneLayout).performClick();
        // PhotoSuit finishes with result code 9 and returns imageUriQ as the data.
        assertEquals(9, shadowOf(suit).getResultCode());
        Intent data = shadowOf(suit).getResultIntent();
        assertEquals(PhotoSuit.imageUriQ, data.getData());
        shadowOf(activity).receiveResult(started, 9, data);
        Bitmap shown = photo();
        Bitmap overlay = BitmapFactory.decodeResource(app.getResources(), AppUtils.earRings[0]);
        int o = overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2);
        int p = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Each channel must match source-over blending of the overlay's centre pixel over blue at
        // that alpha, within 3 to allow for rounding.
        assertEquals(blend(Color.red(o), Color.red(BLUE), alpha), Color.red(p), 3);
        assertEquals(blend(Color.green(o), Color.green(BLUE), alpha), Color.green(p), 3);
        assertEquals(blend(Color.blue(o), Color.blue(BLUE), alpha), Color.blue(p), 3);
        assertEquals(BLUE, shown.getPixel(2, 2));

        // A second PhotoSuit, built from the same intent and then cancelled, finishes with
        // RESULT_CANCELED.
        Activity cancelled = Robolectric.buildActivity(PhotoSuit.class, started).setup().get();
        cancelled.findViewById(R.id.cancelLayout).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());

        // The overlay file behind imageUriQ exists until back is pressed; afterwards the media row
        // is gone (path is null) and so is the file.
        File saved = new File(path(PhotoSuit.imageUriQ));
        assertTrue(saved.exists());
        activity.onBackPressed();
        assertNull(path(PhotoSuit.imageUriQ));
        assertFalse(saved.exists());
    }

    @Test
    public void doneSharesEditedPhotoAfterInterstitialAndShareSendsIt() throws Exception {
        // Share preference "1" makes Done show an interstitial before the share screen opens.
        open("1");
        // A copy is taken so that later changes to the shown bitmap cannot alter the expected
        // image.
        Bitmap edited = placeMoveSave().copy(Bitmap.Config.ARGB_8888, false);
        // A crown is placed and then closed, so the shared image must still equal the snapshot,
        // without the crown.
        place(R.id.crownLayout, 0);
        activity.findViewById(R.id.closeSticker).performClick();
        activity.findViewById(R.id.accessoriesDone).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the loading dialog is up, nothing has been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing the clock two seconds lets the delayed interstitial work run; the dialog then
        // closes and an impression for INTERSTITIAL_AD_ID2 is logged.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        assertFalse(loading.isShowing());
        assertTrue(paid(AppUtils.INTERSTITIAL_AD_ID2));
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // The share screen is started for result with request code 30.
        assertEquals(30, next.requestCode);
        assertEquals(Photoshare.class.getName(), next.intent.getComponent().getClassName());
        Uri uri = next.intent.getData();
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // sameAs needs identical pixels, so the shared file must hold exactly the edited
            // photo.
            assertTrue(BitmapFactory.decodeStream(in).sameAs(edited));
        }

        Activity share = Robolectric.buildActivity(Photoshare.class, next.intent).setup().get();
        share.findViewById(R.id.photoshareShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    static int blend(int top, int bottom, int alpha) {
        // Per-channel source-over with alpha from 0 to 255: alpha 255 gives top and 0 gives
        // bottom; with top 200, bottom 64 and alpha 127, (25400 + 8192) / 255 = 131 after
        // truncation.
        return (top * alpha + bottom * (255 - alpha)) / 255;
    }

    String path(Uri uri) {
        // Queries the uri's "_data" column and returns null when the uri has no row, as after the
        // back press above.
        try (Cursor c = app.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    boolean paid(String unit) {
        // True if any logged event named paid_ad_impression carries this ad_unit_id.
        return FirebaseAnalytics.getInstance(app).loggedEvents.stream().anyMatch(e -> e.first.equals("paid_ad_impression")
                && unit.equals(e.second.getString("ad_unit_id")));
    }

    static int pixel(View v, float x, float y) {
        // Renders v alone into a bitmap of its own size; coordinates are truncated, and a point
        // outside the view makes getPixel throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) x, (int) y);
    }

    void tapAt(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        // Idles after the up, so whatever the tap posted has run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void frameTapExpandAndBackWithAdOff() throws Exception {
        open("0");
        activity.findViewById(R.id.headpieceLayout).performClick();
        shadowOf(getMainLooper()).idle();
        tap(activity.findViewById(R.id.stickersRecyclerView), 0);
        shadowOf(getMainLooper()).idle();
        FrameLayout frame = activity.findViewById(R.id.stickersView);
        // Child 1 of stickersView is taken as the sticker just placed.
        View s = frame.getChildAt(1);
        // The pixel read is discarded; it only runs a draw pass before savedMatrix is read.
        pixel(s, 0, 0);
        Drawable d = app.getDrawable(AppUtils.headpiece[0]);
        // Holds the drawable's centre and its bottom-right corner as two points, both mapped into
        // view coordinates by the single call below.
        float[] p = {d.getIntrinsicWidth() / 2f, d.getIntrinsicHeight() / 2f, d.getIntrinsicWidth(), d.getIntrinsicHeight()};
        ((StickerView) s).savedMatrix().mapPoints(p);
        tapAt(frame, p[0], p[1]);
        // After a tap on the sticker's centre, the pixel at its mapped bottom-right corner reads
        // DKGRAY; a tap at (2, 2), away from the sticker, clears it.
        assertEquals(Color.DKGRAY, pixel(s, p[2], p[3]));
        tapAt(frame, 2, 2);
        assertNotEquals(Color.DKGRAY, pixel(s, p[2], p[3]));

        activity.findViewById(R.id.expandLayout).performClick();
        // Expand hides the bottom bar. With the back interstitial preference at "0", back then
        // finishes the activity at once.
        assertEquals(View.GONE, activity.findViewById(R.id.bottomLayout).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popupAdLayerThenBackInterstitial() throws Exception {
        // Back-press interstitial on ("1"); the share one off.
        open("0", "1");
        // No dialog appears when the screen opens.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popupButton).getVisibility());
        activity.findViewById(R.id.popupButton).performClick();
        ViewGroup layer = activity.findViewById(R.id.layoutContainer);
        // The popup button puts a NativeAdView as the first child of layoutContainer.
        assertTrue(layer.getChildAt(0) instanceof NativeAdView);
        activity.findViewById(R.id.headpieceLayout).performClick();
        // A tab click while the ad layer is up leaves the bottom bar hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bottomLayout).getVisibility());

        activity.onBackPressed();
        // The first back only hides the ad layer and keeps the activity open.
        assertEquals(View.GONE, layer.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The second back shows a loading dialog; four seconds later it has closed, an
        // INTERSTITIAL_AD_ID1 impression is logged and the activity is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(loading.isShowing());
        assertTrue(paid(AppUtils.INTERSTITIAL_AD_ID1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareReturnLoadsNextInterstitial() throws Exception {
        open("0");
        activity.findViewById(R.id.accessoriesDone).performClick();
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        // The share preference is switched to "1" before the share result comes back, so the
        // return handling reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("interstitial_share", "1").commit();
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        // One second lets the interstitial requested on return load; the next Done then shows it
        // (an INTERSTITIAL_AD_ID2 impression) before starting request 30.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.accessoriesDone).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(paid(AppUtils.INTERSTITIAL_AD_ID2));
        assertEquals(30, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
