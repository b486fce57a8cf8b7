/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd. A load fills while the network is
 * connected; show() reports the full-screen events (see StandInAds.FullScreenAd) without opening anything.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd extends StandInAds.FullScreenAd {

    private InterstitialAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        StandInAds.load(context, loadCallback, InterstitialAd::new);
    }
}
