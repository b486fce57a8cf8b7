/*
 * Compares the name of each newly added package with the one saved in the FCM cross-promo
 * preferences, and logs a Firebase Analytics event carrying that name when they match.
 */
package com.torlenix.android.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlenix.android.utils.AppUtils;

/**
 * Registered by LaunchActivity for added packages. Logs the install when the added package is the
 * one the last promo push advertised.
 */
public class AppInstalledReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        // In a package broadcast the data is a package: Uri, so its scheme-specific part is the
        // package name.
        String addedPackage = intent.getData().getSchemeSpecificPart();
        String promotedPackage = context.getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE)
                .getString("appPackageNameFromFCM", null);
        // Calling equals on addedPackage also covers the case where no name was saved, since
        // equals(null) is false.
        if (addedPackage != null && addedPackage.equals(promotedPackage)) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, addedPackage);
            FirebaseAnalytics.getInstance(context).logEvent("fcm_promo_app_installed", params);
        }
    }
}
