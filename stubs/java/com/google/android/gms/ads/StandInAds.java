/*
 * Part of the stand-in for the Google Mobile Ads SDK; the SDK has no such class. What all stand-in
 * ad formats share: a request fills while the device reports a connected network and fails with a
 * network error otherwise, callbacks arrive on the main looper, and a test ad earns nothing.
 * Nothing contacts a network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class StandInAds {

    public static final String DOMAIN = "com.google.android.gms.ads";

    private StandInAds() {
    }

    public static boolean networkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static LoadAdError networkError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network Error", DOMAIN);
    }

    public static AdValue noValue() {
        return new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Shows a full-screen ad: showed, impression and the paid event at once, the dismissal posted
     * after them. An ad shown before fails to show again.
     */
    public static void show(boolean shownBefore, final FullScreenContentCallback callback,
                            OnPaidEventListener paidListener) {
        if (shownBefore) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
            }
            return;
        }
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(noValue());
        }
        post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
