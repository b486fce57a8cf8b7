/*
 * Receives Firebase Cloud Messaging messages and turns those with a notification part into a
 * system notification that opens LaunchActivity when tapped. onMessageReceived pulls an optional
 * package name and banner URL out of the data payload and passes them with the notification's
 * title and body to sendNotification. sendNotification puts the two payload values on the launch
 * intent as extras, builds the notification on the default channel, creates that channel on
 * Android 8.0 and later, and posts it.
 */
package com.torlenix.android.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torlenix.android.LaunchActivity;
import com.torlenix.android.R;
import com.torlenix.android.utils.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "GirlsWedding Dress";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String appPackageName = null;
        String url = null;


        Log.d(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> payload = remoteMessage.getData();
            // The banner URL is read only when the package-name key is present, so without that
            // key both values stay null and go on as null extras.
            if (payload.containsKey(AppUtils.APP_PACKAGE_NAME)) {
                appPackageName = payload.get(AppUtils.APP_PACKAGE_NAME);
                // This can still be null when the payload has the package key but no banner key.
                url = payload.get(AppUtils.APP_BANNER_URL);
            }
        }
        // Nothing is posted unless remoteMessage.getNotification() is non-null, so a data-only message is only
        // logged.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            // Title and body come from the notification part and may each be null, in which case
            // that field is simply left unset on the notification.
            sendNotification(appPackageName, url,
                    remoteMessage.getNotification().getBody(),
                    remoteMessage.getNotification().getTitle());
        }

    }

    private void sendNotification(String pkg, String url, String messageBody, String title) {

        Intent intent = new Intent(this, LaunchActivity.class);
        // LaunchActivity receives these two extras when the user taps the notification.
        intent.putExtra(AppUtils.APP_PACKAGE_NAME, pkg);
        intent.putExtra(AppUtils.APP_BANNER_URL, url);
        // If LaunchActivity is already in the task, the activities above it are cleared so that
        // this intent reaches that existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this intent fire only once, and FLAG_UPDATE_CURRENT gives a pending
        // one this message's extras. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The same channel id is used for the builder and for the channel created below. On
        // Android 8.0 and later, a notification whose channel does not exist is not shown.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists does not add a duplicate, so running this
            // for every message is harmless.
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 means each new message replaces the notification left by the previous one
        // instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
