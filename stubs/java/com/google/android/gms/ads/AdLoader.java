/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader for native ads. A load that fills hands a test
 * NativeAd to the native-ad listener; one that fails reports the network error to the AdListener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        context = builder.context;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * The request is ignored and fill follows the connection state when loadAd is called, not a
     * server answer as in the SDK.
     */
    public void loadAd(AdRequest request) {
        final boolean fills = StandInAds.networkConnected(context);
        StandInAds.post(() -> {
            if (fills) {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd(context, adListener));
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(StandInAds.networkError());
            }
        });
    }

    public static class Builder {

        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The ad unit id is dropped here, unlike the SDK.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
