/*
 * Part of the stand-in for the Google Mobile Ads SDK; the SDK has no such class. What all stand-in
 * ad formats share: a request fills while the device reports a connected network and fails with a
 * network error otherwise, callbacks arrive on the main looper, and a test ad earns nothing.
 * Nothing contacts a network.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class StandInAds {

    public static final String DOMAIN = "com.google.android.gms.ads";

    private StandInAds() {
    }

    public static boolean networkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Fills a full-screen ad request with a new ad if the network is connected when the answer
     * comes, else reports the network error; either on the main looper.
     */
    public static <AdT> void load(Context context, final AdLoadCallback<AdT> callback, final Supplier<AdT> ad) {
        post(() -> {
            if (networkConnected(context)) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(networkError());
            }
        });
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
     * What the full-screen formats share. show() reports showed and the paid event at once, the
     * dismissal posted after them; an ad shown before fails to show again.
     */
    public abstract static class FullScreenAd {

        private FullScreenContentCallback fullScreenContentCallback;
        private OnPaidEventListener onPaidEventListener;
        private boolean shown;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            fullScreenContentCallback = callback;
        }

        public void setOnPaidEventListener(OnPaidEventListener listener) {
            onPaidEventListener = listener;
        }

        public void show(Activity activity) {
            final FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(noValue());
            }
            post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
