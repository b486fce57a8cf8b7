/*
 * Sets up the app process and shows app open ads when the app returns after a home key press.
 * onCreate stores the default preferences and analytics and passes consent settings to the
 * mediated ad libraries. It also initializes Mobile Ads and, when the stored openAd setting is
 * "1", builds both an AppOpenAdManager and an AppOpenManager. This object also acts as activity
 * callbacks, which track currentActivity, and as a process observer, whose onMoveToForeground
 * shows the ad through AppOpenAdManager. A HomeKeyWatcher arms the static shouldShowAdOnForeground
 * flag, which this observer and AppOpenManager.onStart consume.
 */
package com.bramerel.sharekit;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;

import java.util.Date;

import ads.AdHelper;
import com.torlenix.android.R;
import com.torlenix.android.homeClick.OnHomePressedListener;
import home.HomeKeyWatcher;

public class MakerApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver{

    /**
     * Shared with AppOpenAdManager: showLoadingDialog creates it and the ad callbacks dismiss it.
     */
    public  Dialog loadingDialog;
    /**
     * Target for both the dialog and the ad. It is changed only in onActivityStarted, and only
     * while a manager exists and is not showing an ad.
     */
    public Activity currentActivity;
    public SharedPreferences prefs;
    public static MakerApplication instance;
    public AppOpenAdManager appOpenAdManager;
    public static FirebaseAnalytics analytics;
    public static SharedPreferences defaultPrefs;
    public static boolean adsEnabled;
    /**
     * Static flag set by the home key listener and cleared by whichever ON_START handler acts on
     * it first.
     */
    public static boolean shouldShowAdOnForeground = false;
    /**
     * Assigned by the AppOpenAdManager constructor, not by onCreate directly, so it stays null
     * until a manager is built.
     */
    public AdHelper adTracker;

    /**
     * An inner, non-static class, so it reads and writes the outer currentActivity, loadingDialog
     * and adTracker.
     */
    public class AppOpenAdManager {


        public AppOpenAd appOpenAd = null;
        /**
         * Stops loadAd from sending a second request while one is in flight; both load callbacks
         * clear it.
         */
        public boolean isLoading = false;
        /**
         * Set when the delayed show task runs and cleared by the dismiss and failure callbacks.
         * showAdIfReady returns early while it is true.
         */
        public boolean isShowing = false;

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        public long loadTime = 0;

        public AppOpenAdManager() {
            // Replaces the outer adTracker every time a manager is built, using whatever
            // currentActivity holds at that moment.
            adTracker = new AdHelper(currentActivity);

        }

        /**
         * Request an ad.
         */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // Set before the asynchronous load starts, so any call made before a callback arrives
            // returns above.
            isLoading = true;

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.e("TAG", "App Open onAdLoaded.");
                            // Each loaded ad gets its own listener that forwards revenue reports
                            // to adTracker.
                            ad.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    adTracker.logPaidEvent(adValue, "ca-app-pub-0000000000000000/0000000000");
                                    adTracker.trackAdValue(adValue);

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Clearing the flag on failure lets the next loadAd call try again.
                            isLoading = false;
                            Log.e("TAG", "App Open onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /**
         * Check if ad exists and can be shown.
         */
        public final boolean isAdAvailable() {
            return appOpenAd != null && wasLoadedWithin(4);
        }

        /**
         * Same age check as in AppOpenManager. An ad loaded 3 hours ago (10,800,000 ms) is within
         * the 4-hour limit of 14,400,000 ms.
         */
        public final boolean wasLoadedWithin(long numHours) {
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Show the ad if one isn't already showing.
         */
        public final void showAd(@NonNull Activity activity) {
            // Passes a no-op listener, for callers that need no notice when the ad flow ends.
            showAdIfReady(activity, AppOpenAdManager::onEmpty);
        }

        public final void showAdIfReady(@NonNull final Activity activity, @NonNull final AdCompletionListener listener) {
            if (isShowing) {
                Log.d(AppOpenAdManager.class.getSimpleName(), "The app open ad is already showing.");
                return;
            }

            // With no usable ad, the listener is told at once so the caller is not left waiting,
            // and a load is started for a later call.
            if (!isAdAvailable()) {
                Log.e("TAG1234", "The app open ad is not ready yet.");
                listener.onComplete();
                loadAd(activity);
                return;
            }


            // The overlay goes up before the delay, so the screen is covered during the second
            // before the ad appears.
            showLoadingDialog();


            Log.e("TAG2009", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad and the flag makes isAdAvailable false and allows a later
                    // show, so the loadAd call below requests a replacement.
                    appOpenAd = null;
                    isShowing = false;

                    Log.e("TAG111","Dialog is showing? : " +loadingDialog.isShowing()+" Dialog : " + loadingDialog );

                    if (loadingDialog != null && loadingDialog.isShowing()
                            && !currentActivity.isFinishing()) {
                        loadingDialog.dismiss();
                        Log.e("addismiss", "dismissed");
                    }

                    Log.d(AppOpenAdManager.class.getSimpleName(),  "onAdDismissedFullScreenContent.");

                    // The listener runs before the next load is requested, both here and in the
                    // failure callback.
                    listener.onComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowing = false;

                    if (loadingDialog != null && loadingDialog.isShowing()
                            && !currentActivity.isFinishing()) {
                        loadingDialog.dismiss();
                        Log.e("addismiss", "dismissed");
                    }

                    Log.d(AppOpenAdManager.class.getSimpleName(),  "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                    listener.onComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(AppOpenAdManager.class.getSimpleName(),"onAdShowedFullScreenContent.");
                }
            });

            // Posted to the main looper, so the show runs on the main thread one second later.
            // isShowing becomes true only when this task runs.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowing = true;
                    appOpenAd.show(activity);
                }
            }, 1000);
        }

        public static void onEmpty() {}
    }

    /**
     * Listener interface for AppOpenAd unit callback
     */
    public interface AdCompletionListener {
        /**
         * Called right away when no ad is ready, or from the dismiss or failure callback of the ad
         * that was shown.
         */
        void onComplete();
    }
    /**
     * Builds a full-screen dialog with a transparent window and the loading_ad layout over
     * currentActivity. It stores the dialog in loadingDialog so the ad callbacks can dismiss it;
     * the dialog is cancelable, so the back key removes it.
     */
    public void showLoadingDialog() {
        Log.e("TAG2009","showLoadingAdDialog "+currentActivity);
        loadingDialog = new Dialog(currentActivity);
        try{loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}catch (Exception e){e.printStackTrace();}
        loadingDialog.setContentView(R.layout.loading_ad);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }


    /**
     * Completion callback for MobileAds.initialize; it does nothing, so no code waits for
     * initialization to finish.
     */
    public static void onInitialized(final InitializationStatus status) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        MakerApplication.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        analytics = FirebaseAnalytics.getInstance(this);



        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The consent values for the AppLovin, MBridge and Unity Ads libraries are all set before
        // MobileAds.initialize runs below.
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setDoNotSell(true, getApplicationContext());

        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.setConsentStatus(this, 1);

        sdk.setDoNotTrackStatus(false);

        //UnityAds Privacy
        MetaData gdprMetaData = new MetaData(this);
        gdprMetaData.set("gdpr.consent", true);
        gdprMetaData.set("privacy.consent", true);
        gdprMetaData.commit();
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        // Makes onMoveToForeground run on each process ON_START, which comes when an activity of
        // the app becomes visible again after the whole app was in the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        MobileAds.initialize(this, MakerApplication::onInitialized);


        instance = this;
        Log.d("SOM", "HELLO I AM APPLICATION CLASS");
        // Reads the key "openAd", defaulting to "1", the key FirebaseRemote stores and onMoveToForeground reads.
        String openAdSetting = prefs.getString("openAd", "1");

        // With any other value, neither manager is built: appOpenAdManager stays null until
        // onMoveToForeground creates one, and adTracker stays null.
        if ("1".equals(openAdSetting)) { //open ad enabled
                // Must come before the AppOpenManager line, because this constructor assigns
                // adTracker, whose value AppOpenManager receives.
                appOpenAdManager = new AppOpenAdManager();
                AppOpenManager appOpenManager = new AppOpenManager(this, "AppOpenManager", adTracker);
                registerActivityLifecycleCallbacks(appOpenManager);
                // AppOpenManager is a second, separate loader with its own ad and its own ON_START
                // handler; it shares only the static flag with this class.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
            Log.d("ZXZX", "onCreate:  "+openAdSetting);
            }


        // Either kind of home press arms the flag, and the ad attempt happens on the next process
        // ON_START.
        final HomeKeyWatcher mHomeWatcher = new HomeKeyWatcher(this);

       mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Log.d("AppHomeClick","onHomePressed");
                shouldShowAdOnForeground = true;
            }

            @Override
            public void onHomeLongPressed() {
                Log.d("AppHomeClick","onHomeLongPressed");
                shouldShowAdOnForeground = true;
            }


       });

       mHomeWatcher.startWatch();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The ads library's own full-screen activity is never recorded, so currentActivity stays
        // an app activity for the next dialog and ad.
        if (activity.getClass() == AdActivity.class) {
            Log.e("TAG2011", "onAdActivityCreated " + activity);

        }else{
            Log.e("TAG2011", "onActivityCreated " + activity);
            prefs.getString("openAd", "1");
            Log.e("inside", "on start dialog_flag");
            // While an ad is showing, or before any manager exists, currentActivity is left
            // unchanged.
            if (appOpenAdManager != null && !appOpenAdManager.isShowing) {
                Log.e("inside", "onstart ishowingad");
                currentActivity = activity;
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d("AppOpenAdManager","onActivityDestroyed");

    }

    /**
     * Shows the app open ad when the app returns to the foreground, if enabled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e("TAG258","INTER_AD_SHOWN " + AdHelper.interAdShown);
        // Needs the home key flag set, no interstitial shown, and adsEnabled, which LaunchActivity
        // sets once it starts loading ads.
        if (shouldShowAdOnForeground && !AdHelper.interAdShown && adsEnabled) {

            Log.e("TAG556","Current activity " +currentActivity);

            String adFlag = prefs.getString("openAd", "1");
            Log.e("TAG", "OPEN AD: "+adFlag);

            if (adFlag.equalsIgnoreCase("1")) { //open ad enabled
                // A missing manager is created here, but nothing is loaded or shown on this pass;
                // a later showAd call starts its load.
                if (appOpenAdManager != null) {
                    appOpenAdManager.showAd(currentActivity);
                } else {
                    appOpenAdManager = new AppOpenAdManager();
                }
            }
            // Cleared after any attempt inside this branch, even when the setting is not "1", so
            // one home press gives one chance.
            shouldShowAdOnForeground = false;
        }
        else {
            // Reached when no home press is pending, an interstitial has been shown, or ads are
            // off. In the last two cases the flag stays set, so AppOpenManager.onStart may still
            // act on it.
            Log.e("TAG","No Open Ad.");
        }
    }
}
