/*
 * Shows an app open ad when the app comes back to the foreground after a home key press, and
 * requests a new ad after each show. It is registered both as activity callbacks and as a process
 * lifecycle observer. The callbacks keep currentActivity on the most recently started or resumed
 * activity. The observer's onStart reads and clears the shared
 * MakerApplication.shouldShowAdOnForeground flag. showAdIfAvailable covers currentActivity with a
 * loading dialog and shows the ad one second later; the dismiss and failure callbacks remove the
 * dialog, drop the used ad and call loadAd, and onStop removes the dialog when the app leaves the
 * foreground.
 */
package com.bramerel.sharekit;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.AdHelper;
import com.torlenix.android.R;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares it. It is set only once the ad is really on screen and
     * cleared on dismissal, and it stops showAdIfAvailable from starting a second ad over a
     * visible one.
     */
    public static boolean adShowing = false;
    public String tag;

    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Overlay shown during the one-second wait before the ad. Each showLoadingDialog call replaces
     * it, and the ad callbacks or onStop dismiss it.
     */
    public  Dialog loadingDialog;

    public MakerApplication application;
    /**
     * Updated on every start and resume, so it names the last activity to come forward; both the
     * dialog and the ad attach to it.
     */
    public Activity currentActivity;
    public AdHelper adHelper;
    /**
     * Epoch milliseconds of the last successful load. It is zero before any load, which makes
     * wasLoadedWithin false.
     */
    public long loadTime;
    /**
     * Only used in the start log. The post-increment logs the count before this start, so the
     * first start logs 0.
     */
    public int startCount=0;

    public AppOpenManager(MakerApplication application, String tag, AdHelper adHelper) {
        this.application = application;
        this.tag = tag;
        this.adHelper = adHelper;
    }

    /**
     * Checks whether a loaded ad exists that is not older than four hours.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * Compares the ad's age with numHours in milliseconds. With numHours 4 the limit is 14,400,000
     * ms, so an ad loaded 3 hours ago (10,800,000 ms) passes and one loaded 5 hours ago fails.
     */
    public final boolean wasLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(tag,"onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(tag, "onActivityStarted "+startCount++);
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(tag,"onActivityResumed");
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Log.d(tag,"onActivityStopped");
    }

    @Override
    public void onActivityPaused(Activity activity) {

        Log.d(tag,"onActivityPaused");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(tag,"onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(tag,"onActivityDestroyed");
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // A fresh, unused ad is kept rather than replaced; an expired one falls through and is
        // requested again.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(tag,"onAdLoaded");
                        // Stores the ad for isAdAvailable. The listener forwards each revenue
                        // report for this ad to adHelper for logging and tracking.
                        appOpenAd = ad;
                        if(appOpenAd!=null){
                            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    adHelper.logPaidEvent(adValue, "ca-app-pub-0000000000000000/0000000000");
                                    adHelper.trackAdValue(adValue);

                                }
                            });
                        }
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure leaves appOpenAd unchanged; the next showAdIfAvailable call
                        // that finds no ad requests one again.
                        Log.d(tag,"onAdFailedToLoad____"+loadAdError.getMessage());
                    }
                };
        Log.d(tag,"ad request load");
        AdRequest request = buildAdRequest();
        AppOpenAd.load(
                application, "ca-app-pub-0000000000000000/0000000000", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);

    }

    /**
     * Reads appOpenAd and currentActivity when the delayed task runs, not when showAdIfAvailable
     * posted it.
     */
    private void showAd(FullScreenContentCallback fullScreenContentCallback) {
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);


    }

    public void showLoadingDialog() {
        Log.d(tag,"showLoadingAdDialog");
        loadingDialog = new Dialog(currentActivity,R.style.AppTheme);
        // The transparent window background leaves only the loading_ad layout visible. If this
        // step throws, the error is printed and the dialog is still shown.
        try{loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}catch (Exception e){e.printStackTrace();}
        loadingDialog.setContentView(R.layout.loading_ad);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // MakerApplication.onMoveToForeground reads and clears the same static flag on ON_START.
        // Whichever of the two acts on it first clears it, so the other then sees false; here it
        // is cleared whether or not an ad was shown.
        if(MakerApplication.shouldShowAdOnForeground){
            showAdIfAvailable();
            MakerApplication.shouldShowAdOnForeground = false;
        }

        Log.d(tag,"onStart");
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Removes the overlay when the app goes to the background, so it is no longer shown when
        // the user returns.
        if (loadingDialog != null){
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        Log.d(tag,"On_STOP");
    }

    public void showAdIfAvailable() {
        Log.d(tag,"showAdIfAvailable");
        // A visible ad, or a missing or expired one, skips showing. The else branch then calls
        // loadAd, which returns early if an ad is already available.
        if (!adShowing && isAdAvailable()) {
            showLoadingDialog();


            Log.d(tag, "Will show ad.");


            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (loadingDialog != null){
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }


                            // Dropping the used ad makes isAdAvailable false, so the following
                            // loadAd call requests a new ad instead of returning early.
                            appOpenAd = null;
                            adShowing = false;
                            loadAd();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The overlay is removed, and the ad that could not show is dropped
                            // so that a new one is requested.
                            if (loadingDialog != null){
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                            appOpenAd = null;
                            loadAd();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only here, once the ad is on screen, not when the show is
                            // scheduled.
                            adShowing = true;
                        }
                    };

            // The one-second delay keeps the loading dialog visible before the ad covers it. A
            // Handler built without arguments posts to the calling thread's looper.
            new Handler().postDelayed(() -> showAd(fullScreenContentCallback), 1000);

        } else {
            Log.d(tag, "Can not show ad.");
            loadAd();
        }
    }
}
