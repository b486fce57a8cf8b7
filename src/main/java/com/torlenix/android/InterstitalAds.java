/*
 * Loads an interstitial for an ad unit and keeps it in a field until showInterstitial shows it.
 * After each dismissal or failed show, the field is cleared and another ad of the same unit is
 * loaded. While an ad is on screen, the shared AdHelper.interAdShown flag is true, and each paid
 * event is logged twice through AdHelper. Subclasses call loadInterstitialAd before
 * showInterstitial; until then showInterstitial does nothing.
 */
package com.torlenix.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdHelper;

/**
 * Base of the three screens. Holds one preloaded interstitial of the last ad unit asked for; it is
 * used by showInterstitial and replaced after each show.
 */
public class InterstitalAds extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    private String interstitialAdUnitId;

    public void loadInterstitialAd(final String adUnitId) {
        // The unit id is stored before the load finishes, so showInterstitial can start a new load
        // even after this one fails.
        interstitialAdUnitId = adUnitId;
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // A later load, even for another unit, replaces both this ad and the stored unit
                // id.
                interstitialAd = ad;
                final AdHelper adHelper = new AdHelper(InterstitalAds.this);
                ad.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // Each paid event gives two analytics events: the raw value in micros
                        // under the unit id, and the value in currency units as ad revenue.
                        adHelper.logPaidEvent(adValue, adUnitId);
                        adHelper.trackAdValue(adValue);
                    }
                });
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        AdHelper.interAdShown = true;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Single use: the next one is loaded for the next show.
                        AdHelper.interAdShown = false;
                        interstitialAd = null;
                        // The reload uses the unit this ad was loaded for, which is captured here,
                        // not the current field.
                        loadInterstitialAd(adUnitId);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        AdHelper.interAdShown = false;
                        interstitialAd = null;
                        loadInterstitialAd(adUnitId);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // No retry happens here. The next showInterstitial call starts a new load.
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded interstitial; without one, loads one for the next time.
     */
    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else if (interstitialAdUnitId != null) {
            // With no loaded ad, nothing is shown now. The request only prepares an ad for the
            // next call.
            loadInterstitialAd(interstitialAdUnitId);
        }
    }

    /**
     * Opens the link in a browser, or tells the user when there is none.
     */
    public void openUrlInBrowser(String url) {
        try {
            // Only ActivityNotFoundException is caught, which is thrown when no installed app
            // handles the link. Other exceptions pass to the caller.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show();
        }
    }
}
