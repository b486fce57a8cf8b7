/*
 * Robolectric tests of the app's notifications and their neighbours: pushed Firebase messages, the
 * reminder broadcast, the job service and the generated view bindings. Before each test
 * Host.start() runs and the shadow of the platform NotificationManager is kept, and tests read
 * from it what the app posted, by id. push() hands a message bundle to the messaging service.
 * assertOpensLaunch() holds the checks every posted notification must pass.
 */
package com.torlenix.android;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.firebase.jobdispatcher.JobParameters;
import com.torlenix.android.fcm.MyFirebaseMessagingService;
import com.torlenix.android.fcm.MyJobService;
import com.torlenix.android.receiver.NotificationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Push and reminder notifications, the job service, the view bindings. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager posted;

    @Before
    public void setUp() throws Exception {
        Host.start();
        posted = shadowOf(app.getSystemService(NotificationManager.class));
    }

    private void push(Bundle message) {
        // Mimics a Firebase delivery: the RECEIVE action, limited to this package, with the
        // message fields as extras. The gcm.notification. keys make it a notification message;
        // without them it is data only.
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()).putExtras(message);
        Robolectric.buildService(MyFirebaseMessagingService.class, receive).create().startCommand(0, 1);
    }

    private void assertOpensLaunch(Notification n, String channel) {
        assertEquals(channel, n.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
        assertEquals(LaunchActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushWithNotificationPostsItDataOnlyPostsNone() {
        // The manifest must declare exactly one service for MESSAGING_EVENT in this package.
        assertEquals(1, app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).size());
        Bundle message = new Bundle();
        message.putString("from", "1234");
        message.putString("app_package_name", "com.example.game");
        message.putString("app_banner_url", "https://example.com/banner.png");
        push(message);
        assertEquals(0, posted.size());
        message.putString("gcm.notification.title", "New game");
        message.putString("gcm.notification.body", "Try it now");
        push(message);
        // Looked up by id 0 with no tag; any other id gives null.
        Notification n = posted.getNotification(0);
        assertOpensLaunch(n, app.getString(R.string.default_notification_channel_id));
        assertEquals("New game", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try it now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.example.game", open.getStringExtra("app_package_name"));
        assertEquals("https://example.com/banner.png", open.getStringExtra("app_banner_url"));
        // the next message, while the first is still unopened, opens its own app
        message.putString("app_package_name", "com.example.puzzle");
        push(message);
        // Same id, so the second post replaces the first; this fails if its tap intent still holds
        // the first message's extras.
        open = shadowOf(posted.getNotification(0).contentIntent).getSavedIntent();
        assertEquals("com.example.puzzle", open.getStringExtra("app_package_name"));
    }

    @Test
    public void reminderBroadcastPostsALineFromItsList() {
        app.sendBroadcast(new Intent(app, NotificationReceiver.class));
        // The broadcast runs on the paused main looper, so nothing is posted until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = posted.getNotification(100);
        assertOpensLaunch(n, "reminder_notification");
        String line = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Reads the receiver's private text array, so any of its lines passes; the failure message
        // is the posted line.
        String[] lines = ReflectionHelpers.getField(new NotificationReceiver(), "text");
        assertTrue(line, Arrays.asList(lines).contains(line));
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void jobServiceAnswersAsWritten() {
        MyJobService job = Robolectric.buildService(MyJobService.class).create().get();
        JobParameters params = new JobParameters() {
        };
        // False from onStartJob tells the dispatcher no work goes on in the background; false from
        // onStopJob asks for no retry.
        assertFalse(job.onStartJob(params));
        assertFalse(job.onStopJob(params));
    }

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // Resolved against the working directory, so the test must run from the module root; a
        // missing folder gives null and a NullPointerException on the next line.
        String[] files = new File("src/main/java/com/torlenix/android/databinding").list();
        assertEquals(18, files.length);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (String file : files) {
            Class<?> type = Class.forName("com.torlenix.android.databinding." + file.replace(".java", ""));
            Method inflate = null;
            for (Method m : type.getMethods()) {
                if (m.getName().equals("inflate") && (inflate == null || m.getParameterCount() > inflate.getParameterCount())) {
                    inflate = m;
                }
            }
            // The longest inflate is used, with the arguments cut to fit: 3 parameters get
            // (inflater, parent, false), so the view is not attached; 2 get (inflater, parent); 1
            // gets (inflater). The method is static, hence the null target, and a class without
            // inflate throws here.
            Object[] args = {inflater, new FrameLayout(app), false};
            Object binding = inflate.invoke(null, Arrays.copyOf(args, inflate.getParameterCount()));
            assertNotNull(file, type.getMethod("getRoot").invoke(binding));
            // Public fields are the views bound by id; a null one fails with the file and field
            // named.
            for (Field field : type.getFields()) {
                assertNotNull(file + " " + field.getName(), field.get(binding));
            }
        }
    }
}
