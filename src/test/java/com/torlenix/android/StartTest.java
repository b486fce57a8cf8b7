/*
 * Checks, after Host.start(), that the launcher intent resolves to LaunchActivity and shows its
 * start button. It also checks that each public field of app.resources.Drawables equals the
 * R.drawable id of the same name and resolves to a resource entry of that name.
 */
package com.torlenix.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.resources.Drawables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void host() throws Exception {
        Host.start();
    }

    @Test
    public void launcherIntentShowsStartButton() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        assertTrue(activity.findViewById(R.id.btnStart).isShown());
    }

    @Test
    public void drawableIdsMatchR() throws Exception {
        // Only public fields count, and each must be static and int, or getInt(null) throws.
        Field[] fields = Drawables.class.getFields();
        for (Field f : fields) {
            int id = f.getInt(null);
            assertEquals(f.getName(), id, R.drawable.class.getField(f.getName()).getInt(null));
            assertEquals(f.getName(), app.getResources().getResourceEntryName(id));
        }
        // Keeps an empty or shrunken class from passing by default.
        assertTrue(fields.length > 100);
    }
}
