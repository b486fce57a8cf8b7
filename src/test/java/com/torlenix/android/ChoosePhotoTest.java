/*
 * Tests CategoryActivity's photo flows: a gallery pick, a camera capture across activity
 * recreation, rejection of unusable paths, the Dexter permission dialogs, and the link buttons.
 * Each test builds a fresh activity. next() pops started intents, skipping permission requests, so
 * assertions see the real target. Images are 40x30 PNGs written through the content resolver.
 * assertOpensAccessories checks the decoded size of the imagePath handed to AccessoriesActivity.
 */
package com.torlenix.android;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import com.torlenix.android.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** CategoryActivity as LaunchActivity's start button opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoosePhotoTest {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    ActivityController<CategoryActivity> controller;
    CategoryActivity activity;

    @Before
    public void open() throws Exception {
        Host.start();
        // The cache is cleared before the activity is built, so no earlier test's roots are used.
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear(); // its roots are per data dir, which Robolectric renews per test
        controller = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void writePng(OutputStream out) throws Exception {
        // The resource form of try closes the caller's stream, so callers hand over ownership.
        try (out) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    Intent next() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips any number of permission-request intents in a row; returns null once nothing is
        // left.
        return next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) ? next() : next;
    }

    String assertOpensAccessories() {
        Intent next = next();
        assertEquals(AccessoriesActivity.class.getName(), next.getComponent().getClassName());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image header, enough to check the 40x30 size without
        // decoding pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(next.getStringExtra("imagePath"), o);
        assertEquals(40, o.outWidth);
        assertEquals(30, o.outHeight);
        return next.getStringExtra("imagePath");
    }

    @Test
    public void galleryPickShowsInterstitialThenOpensAccessories() throws Exception {
        activity.findViewById(R.id.gallery).performClick();
        Intent picker = next();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        // A cancelled pick toasts "No image Selected" and starts nothing.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("No image Selected", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pickFromGallery();
        idle();
        // The pick logs "Ad is shown" under tag "TAG" before AccessoriesActivity is started with a
        // copy under the Pictures folder.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("Ad is shown")));
        assertTrue(assertOpensAccessories().contains("/Pictures/GirlsWedding Dress/"));

        // Back on the loading dialog opens the next screen once, whatever the ads do afterwards
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pickFromGallery();
        // Back on the loading dialog opens AccessoriesActivity straight away, and the idle after
        // it starts nothing more.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOpensAccessories();
        idle();
        assertNull(next());
    }

    /** Picks a new 40x30 PNG in the gallery; the loading dialog is up and the ad still loading. */
    void pickFromGallery() throws Exception {
        activity.findViewById(R.id.gallery).performClick();
        Intent picker = next();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "pick.png");
        // A fresh MediaStore row receives the PNG, and its uri is returned as the picker's data.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        writePng(activity.getContentResolver().openOutputStream(uri));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // The loading dialog reads "Loading ad", and nothing is started while the ad loads.
        assertEquals("Loading ad", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textloading)).getText());
        assertNull(next());
    }

    @Test
    public void cameraResultAfterRecreationReachesOnImagesChosen() throws Exception {
        activity.findViewById(R.id.camera).performClick();
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The PNG is written to the EXTRA_OUTPUT uri before recreation, so the recreated activity
        // must still know that uri when the result arrives.
        writePng(activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Polls for up to about five seconds (100 rounds of 50 ms), sleeping between main-looper
        // idles so that work finishing off the main thread can post back.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertOpensAccessories();
    }

    @Test
    public void gifNameUnreadableFileAndNoPathAreRefused() throws Exception {
        // Calls the private verifyImagePath directly to feed it paths no picker would return.
        Method verify = CategoryActivity.class.getDeclaredMethod("verifyImagePath", String.class);
        verify.setAccessible(true);
        File gif = new File(activity.getCacheDir(), "photo.gif");
        writePng(new FileOutputStream(gif));
        File broken = new File(activity.getCacheDir(), "photo.png");
        new FileOutputStream(broken).close();
        // Three refusals: a .gif name even though the bytes are PNG, an empty .png file, and null;
        // each gives the same toast and starts nothing.
        for (String path : new String[]{gif.getPath(), broken.getPath(), null}) {
            // The reset makes sure each loop checks its own toast, not the one from the previous
            // path.
            ShadowToast.reset();
            verify.invoke(activity, path);
            idle();
            assertEquals("Image format not supported..", ShadowToast.getTextOfLatestToast());
            assertNull(next());
        }
    }

    DexterActivity dexter(boolean rationale) {
        // The rationale flag for WRITE decides which Dexter dialog appears.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, rationale);
        // Request code 101 with CAMERA denied gives the toast and then starts DexterActivity,
        // which is built from the next intent.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("To move forward please grant permissions. ", ShadowToast.getTextOfLatestToast());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next()).setup().get();
        idle();
        return dexter;
    }

    void answer(DexterActivity dexter, int result) {
        // The first permission Dexter asks for must be WRITE; it is answered with Dexter's own
        // request code.
        assertEquals(WRITE, shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[]{WRITE}, new int[]{result});
        idle();
    }

    @Test
    public void rationaleDialogOkContinuesCancelAndDismissCancel() {
        // 0 is not a dialog button here; it stands for cancelling the dialog instead of pressing a
        // button.
        for (int way : new int[]{DialogInterface.BUTTON_NEGATIVE, 0}) {
            DexterActivity dexter = dexter(true);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (way == 0) {
                dialog.cancel();
            } else {
                dialog.getButton(way).performClick();
            }
            idle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(dexter).getLastRequestedPermission());
            // Either way, the dialog closes, no permission is requested, Dexter finishes and
            // nothing is started.
            assertTrue(dexter.isFinishing());
            assertNull(next());
        }
        DexterActivity dexter = dexter(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        answer(dexter, PackageManager.PERMISSION_GRANTED);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, next().getAction());
    }

    @Test
    public void permanentlyDeniedShowsSettingsDialogOpeningAppSettings() {
        // No rationale plus a denial is treated as permanent and brings up the settings dialog.
        DexterActivity dexter = dexter(false);
        answer(dexter, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Its positive button opens this app's details screen in system settings.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void linksOpenOnlineAndToastOfflineNativeAdShown() {
        // The native ad container already holds a view once setup has idled.
        assertTrue(((ViewGroup) activity.findViewById(R.id.nativeAdContainer1)).getChildCount() > 0);
        activity.findViewById(R.id.freeImageView).performClick();
        assertEquals(Uri.parse(AppUtils.FREE_APPS), next().getData());
        activity.findViewById(R.id.moreImageView).performClick();
        assertEquals(Uri.parse(AppUtils.MORE_APPS), next().getData());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network disconnected, "more" toasts instead of opening its link.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        activity.findViewById(R.id.moreImageView).performClick();
        assertEquals("Please Check Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }
}
