/*
 * Posts a reminder notification each time the broadcast arrives, using a randomly chosen phrase
 * from text as the notification text and summary. onReceive stores the context in a field, ensures
 * the reminder channel exists, and then builds the notification. The notification shows the app
 * icon as a big picture and opens LaunchActivity when tapped. A fixed notification id of 100 means
 * each reminder replaces the previous one.
 */
package com.torlenix.android.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torlenix.android.LaunchActivity;
import com.torlenix.android.R;

import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {
    private final String CHANNEL_ID = "reminder_notification";

    /**
     * This is set in onReceive before setLocalNotification runs, and setLocalNotification depends
     * on it, so that call order must be kept.
     */
    Context receiverContext;
    String title;

    String text[] = {
            "Only photography what you love",
            " Today everything exists to end in a photography",
            "Good dreaming is what leads to good photographs",
            "You dont take a photograph you make it",
            "No place is boring if u have photography"
    };


    int banner_images[] = {
            R.drawable.notification_icon
    };


    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id here must match the one the builder uses, or the notification is not shown on
            // Android 8.0 and later. Creating an existing channel again does not duplicate it.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Reminder Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Include all the notifications");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    private void setLocalNotification() {
        Random rand_cat = new Random();

        // With five phrases, nextInt(5) yields an index from 0 to 4, so every entry can be picked.
        title = text[rand_cat.nextInt(text.length)];

        Random rand_banner = new Random();
        int img = rand_banner.nextInt(banner_images.length);

        // The big picture is the same drawable that is used as the small icon.
        Bitmap bitmap = BitmapFactory.decodeResource(receiverContext.getResources(), R.drawable.notification_icon);
        NotificationManager manager = (NotificationManager) receiverContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(receiverContext, LaunchActivity.class);

        // Request code 100 with an intent that carries no extras means repeated calls match the
        // same pending intent, so no update flag is needed.
        PendingIntent pendingIntent = PendingIntent.getActivity(receiverContext, 100, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(receiverContext, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("GirlsWedding Dress")
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle("GirlsWedding Dress")
                        .setSummaryText(title))
                .setContentText(title)
                .setAutoCancel(true)
                .build();

        // Reusing id 100 replaces any reminder that is still showing instead of adding another
        // one.
        manager.notify(100, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        receiverContext = context;
        createNotificationChannel(context);
        setLocalNotification();

    }


}
