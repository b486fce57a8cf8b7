/*
 * Starts the app as the launcher would and lets the main looper and background threads run for
 * about four seconds. It then prints the texts on screen and saves a PNG of it. The printout
 * always covers the launch screen, plus a dialog over it if one is showing; the screenshot shows
 * whichever is in front. Native graphics mode makes drawing produce real pixels, and nothing is
 * asserted.
 */
package com.torlenix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The start: the app as Android starts it (Application from the manifest, then the launcher intent). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        // Forty rounds of a 100 ms real sleep, so background threads progress, and a 100 ms
        // advance of the paused main-looper clock, which runs the tasks that fall due.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        System.out.println("== on screen (" + (root == activity.getWindow().getDecorView() ? "launch screen" : "dialog over it") + ")");
        print(activity.getWindow().getDecorView());
        if (root != activity.getWindow().getDecorView()) {
            print(root);
        }
        // createBitmap throws IllegalArgumentException if the view was never laid out and has zero
        // width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start-screenshot.png");
    }

    /**
     * Depth-first: a view that is not VISIBLE is skipped with all its children, and only non-empty
     * TextView texts, button labels included, are printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
