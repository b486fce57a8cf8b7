/*
 * Runs the launch screen. It first gathers ad consent through the User Messaging Platform and
 * starts the Mobile Ads SDK once. It then shows either a one-time terms screen or a timed launch
 * interstitial, followed by the language picker and a start button that opens CategoryActivity. A
 * primary and a backup interstitial load in parallel while a CountDownTimer bounds the wait, and
 * countdownStart, countDownFinished, getInter2Adresult and inter1failed_adloded2Late record how
 * far each has got. Flags in the default SharedPreferences (launchad, loadingad, native_*,
 * banner_splash, cross_promotion_home) switch each ad and screen section on or off. The activity
 * also shows a promotion dialog built from Intent extras, a native-ad exit dialog, a splash banner
 * and a policy menu, and it listens for package installs.
 */
package com.torlenix.android;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlenix.android.adapters.LanguageAdapter;
import com.torlenix.android.adapters.ListPopupWindowAdapter;
import com.torlenix.android.api.RetroClient;
import com.torlenix.android.api.VersionList;
import com.torlenix.android.fcm.AppInstalledReciever;
import com.torlenix.android.firebase.FirebaseRemote;
import com.torlenix.android.utils.AppUtils;
import com.torlenix.android.utils.CrossPromotion;
import com.torlenix.android.utils.InterstitalAdCallBack;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.bramerel.sharekit.MakerApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import ads.AdHelper;
import ads.NativeAdHelper;

import listeners.AdClickListener;

/**
 * Each NativeAdHelper built here gets this activity as its listener, and the adClicked value set
 * through setAdClick is read back in onResume.
 */
public class LaunchActivity extends InterstitalAds implements View.OnClickListener, AdClickListener {
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Full-screen "Loading ad" dialog. Every ad outcome dismisses it only when it is non-null and
     * showing, so each outcome works whether or not a dialog was opened.
     */
    Dialog loadingdialog;
    private FirebaseAnalytics mFirebaseAnalytics;
    AdView adView;
    private RelativeLayout rlSetting;
    RadioButton lastbtn = null;
    Context context;
    private LinearLayout nativeAdContainer;
    private Display display;
    ShimmerFrameLayout shimmer_banner;
    TextView trynewApp;
    private CrossPromotion crossPromoMain;
    private AdRequest adRequest;
    private SharedPreferences preferences;
    private Library library;
    private FirebaseRemote remoteConifg;
    private String languageToLoad;
    private RelativeLayout adLoadingLayout;
    /**
     * Primary launch interstitial. It is non-null from its load until its dismissal or failure,
     * and the backup's failure callback reads it to decide whether the primary will still take
     * over the screen.
     */
    private InterstitialAd mInterstitialAd;
    private UnifiedNativeAd adviewNative;
    CountDownTimer countDownTimer;
    private AdHelper commonMethods;
    private NativeAdHelper adlangObject2;
    LinearLayout langLay;
    InterstitalAdCallBack interstitalAdCallBack;
    /**
     * Backup interstitial, kept after it loads so the primary's failure can show it at once. It is
     * cleared when the backup fails.
     */
    InterstitialAd interAd1FailedShowOther;
    /**
     * Null until the backup load settles, then "inter2AdLoaded" or "inter2AdFailed". Null tells
     * the primary-failure callback that the backup is still loading.
     */
    String getInter2Adresult;
    public ConsentInformation consentInformation;
    private ProgressDialog dialog;

    private int height, width;
    private boolean isClicked = false;
    private boolean IsNativeAdVisible = false;
    /**
     * Set once an ad is about to show or the screen has moved on. The timer's next onTick then
     * cancels it, so onFinish never runs.
     */
    public boolean countdownStart = false;
    /**
     * Set only in the timer's onFinish. After that, a primary interstitial that loads late is
     * dropped in its onAdLoaded.
     */
    public boolean countDownFinished = false;
    /**
     * Set when the primary fails while the backup is still loading, so the backup's onAdLoaded
     * shows it at once.
     */
    boolean inter1failed_adloded2Late = false;
    AppBarLayout appBarLayout;
    boolean showLangDialoOnce;
    AlertDialog termsconditionalertDialog;
    /**
     * Static, so they outlive this instance. inter_adOverlap becomes true when a launch
     * interstitial loads or the backup shows, and false after a load failure or when the backup
     * closes or fails to show.
     */
    public static boolean inter_adOverlap, adOverlap;
    String TAG = "com.example.launch";
    String appPackageNameFromFCM = null;
    String appPackageUrlFromFCM = null;
    private boolean isNativeInstall;
    private AppInstalledReciever br = null;
    RecyclerView cross_promo_recylerview;
    private NativeAdHelper admobAdsObjectDialog = null;
    /**
     * Starts false and is never reset, so each new instance of the activity gets one chance to
     * start ads.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;
    private static String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    FrameLayout banneradview;
    TextView adloadingTxtView;
    /**
     * Matched in onRequestPermissionsResult, where a grant opens CategoryActivity.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 111;
    public Typeface typeface;
    SharedPreferences notificationprefs;
    String launchad;

    /**
     * Reads launchad (default "1") each time. "1" starts the primary load, the backup load and the
     * timer together; "0" skips ads and goes straight to the language step. Any other value
     * matches no case and leaves adLoadingLayout as it is.
     */
    private void IntestitialAdWithTimer() {
        launchad = preferences.getString("launchad", "1");
        Log.d("launchad", "IntestitialAdWithTimer:  " + launchad);
        switch (launchad) {
            case "1":
                setAdmodAds("InterstitialAd", "YOUR_LAUNCH_INTERSTITIAL_AD_UNIT_ID");
                // The backup loads in parallel with the primary, so it can already be ready when
                // the primary fails.
                setAdmodAds2(AppUtils.INTERSTITIAL_LAUNCH_BACK_UP);
                startTimer();
                break;
            case "0":
                // The terms path may already have opened the loading dialog, so it is closed here
                // even though no ad will load.
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                adLoadingLayout.setVisibility(View.GONE);
                setLanguageOnAdClosed();
                break;
        }
    }

    /**
     * Sets up the primary-failure callback, then the notification request, the terms or ad path,
     * and the native ads. Reached only through initializeMobileAdsSdk, so it runs once.
     */
    private void loadAdsWithTimer() {
        MakerApplication.adsEnabled = true;

        // When the first interstitial fails, show the backup one if it has already loaded
        interstitalAdCallBack = new InterstitalAdCallBack() {
            @Override
            public void setResultInterAd(String result) {
                switch (result) {
                    case "onInter1AdFailed":
                        Log.e("TAG", "setResultInterAd onInter1AdFailed" + getInter2Adresult);
                        // "inter2AdFailed" matches neither branch. In that order the backup's own
                        // failure callback already found no primary and moved the screen on to the
                        // language step.
                        if (getInter2Adresult != null) {
                            if (getInter2Adresult.equals("inter2AdLoaded")) {
                                if (interAd1FailedShowOther != null) {
                                    Log.e("TAG", "setResultInterAd if: " + getInter2Adresult);
                                    show2InterstitialAd(interAd1FailedShowOther);
                                } else {
                                    Log.e("TAG", "setResultInterAd else: " + getInter2Adresult);
                                    countdownStart = true;
                                    setLanguageDialog();
                                    adLoadingLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // When the backup's onAdLoaded sees this flag it shows itself. If the
                            // backup fails instead, its failure callback finds mInterstitialAd
                            // null and opens the language step.
                            inter1failed_adloded2Late = true;
                            Log.e("TAG", "setResultInterAd else main: " + getInter2Adresult);
                        }
                        break;
                }
            }
        };

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // notification_req is written by requestRuntimePermission1's callbacks. While it is
            // false, the request repeats on every run of this method.
            if (!notificationprefs.getBoolean("notification_req", false)) {
                requestRuntimePermission1();
            }
        }

        // termsncondonce defaults to true and is cleared only by the terms screen's start button,
        // so the terms show on every launch until that button is pressed.
        if (preferences.getBoolean("termsncondonce", true)) {
            Log.e("TAGGDP", " startbtn");
            showTermsAndCondtition();
        } else {
            Log.e("TAGGDP", " initlay");
            // On this path no loading dialog is open yet. When privacy_start_clicked reads false,
            // the interstitial callbacks open one themselves.
            library.saveBoolean("privacy_start_clicked", false, context);
            adLoadingLayout.setVisibility(View.VISIBLE);
            IntestitialAdWithTimer();
        }
        // Here a missing native_home or native_language counts as "0". onResume and
        // onActivityResult default the same keys to "1".
        if (preferences.getString("native_home", "0").equals("1")) {
            LinearLayout adContainer = findViewById(R.id.nativeAdContainermain);
            displayNativeAd(adContainer, "YOUR_HOME_NATIVE_AD_UNIT_ID");

        }
        if (preferences.getString("native_language", "0").equals("1")) {
            LinearLayout langContainer = findViewById(R.id.nativeAdContainerlang);
            displayNativeAd(langContainer, "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID");
        }
        // The exit-dialog helper is created whatever the setting, because onBackPressed always
        // calls its show(). Here show() runs only when native_exit_dialog is "1".
        admobAdsObjectDialog = new NativeAdHelper(context, "YOUR_EXIT_DIALOG_NATIVE_AD_UNIT_ID", this);
        if (preferences.getString("native_exit_dialog", "0").equals("1")) {
            admobAdsObjectDialog.show();
        }
    }


    /**
     * Sizes the banner to the current width and then loads it. The listener stops and hides the
     * shimmer placeholder when a banner arrives; a failed load leaves the shimmer as it is.
     */
    private void loadBanner() {
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmer_banner.stopShimmer();
                shimmer_banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The shimmer placeholder runs only when a network is connected. The AdView is built in code
     * and added into the adView frame.
     */
    private void loadBannerAdSplashscreen() {
        Log.d("1234", "loadBannerAdSplashscreen() is starting");
        shimmer_banner = findViewById(R.id.banner_shimmer);
        if (isConnectedToInternet()) {
            shimmer_banner.setVisibility(View.VISIBLE);
            shimmer_banner.startShimmer();
        } else {
            shimmer_banner.setVisibility(View.GONE);
        }
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        banneradview = findViewById(R.id.adView);
        // The view is added before it has a unit ID or size. It is not laid out yet, so getAdSize
        // falls back to the screen width.
        banneradview.addView(adView);

        adView.setAdUnitId("YOUR_SPLASH_BANNER_AD_UNIT_ID");
        loadBanner();

        // Each paid impression is logged with the banner's unit ID and passed to trackAdValue.
        adView.setOnPaidEventListener(adValue -> {
            Log.d("1234", "onPaidEvent is called");
            commonMethods.logPaidEvent(adValue, "YOUR_SPLASH_BANNER_AD_UNIT_ID");
            commonMethods.trackAdValue(adValue);
        });


    }

    /**
     * Converts the banner width from pixels to dp for the adaptive size API. Example: before
     * layout adView.getWidth() is 0, so a 1080-pixel screen at density 2.625 gives 1080 / 2.625 =
     * 411.4, truncated to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so a fractional dp is dropped rather than rounded.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Entry point for all ad loading: every path here ends in initializeMobileAdsSdk. The consent
     * request turns off the under-age tag.
     */
    private void setUiView() {

        // Logs the upper-case MD5 of ANDROID_ID, the form the Mobile Ads SDK uses for test-device
        // IDs. Nothing in this class reads it back.
        Log.v("TAG", "is Admob Test Device ? " + md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase() + " ");
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // getConsentInformation returns the stored consent state. requestConsentInfoUpdate
        // refreshes it asynchronously and then runs exactly one of the two callbacks below.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                consentRequestParameters,
                () -> {
                    Log.e("TAGGDP", UserMessagingPlatform.getConsentInformation(this) + " infor");
                    Log.e("TAGGDP", consentInformation.getConsentStatus() + " consentstatus");
                    // The consent information state was updated; show the form if one is required.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // On a form error, ads load through initializeMobileAdsSdk as well.
                                // Its flag lets the ads start only once, whichever path comes
                                // first.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.e("TAGGDP", "error making");
                                    Log.e("TAGGDP", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                    initializeMobileAdsSdk();
                                }

                                if (consentInformation.canRequestAds()) {
                                    Log.e("TAGGDP", "error making initializeMobileAdsSdk");
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                formError -> {
                    // Consent gathering failed.
                    Log.e("TAGGDP", "error making updatefailure");
                    Log.e("TAGGDP", String.format("%s: %s",
                            formError.getErrorCode(),
                            formError.getMessage()));
                    initializeMobileAdsSdk();
                });

        // Uses the consent state cached from an earlier run, so ads can start before the update
        // callback returns. The flag in initializeMobileAdsSdk stops the callbacks, error paths
        // included, from starting them a second time.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {
        Log.e("TAGGDP", " initializeMobileAdsSdk");
        // getAndSet makes MobileAds.initialize and loadAdsWithTimer run at most once per instance.
        // setUiView reaches this method both synchronously and from the consent callbacks.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.e("TAGGDP", " getAndSet");
            return;
        }
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this);
        Log.e("TAGGDP", " load Ads");
        loadAdsWithTimer();
    }

    /**
     * True from API 23 up, since LOLLIPOP_MR1 is API 22.
     */
    private boolean isAboveLollipop() {
        return android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1;
    }


    /**
     * Builds the popup once and reuses it. Each tap on rlSetting re-anchors it to the tapped view
     * and sets the adapter and item listener again before showing. Its width is half the screen,
     * e.g. 540 pixels on a 1080-pixel display.
     */
    private void controlPopupMenu() {
        final ListPopupWindow window = new ListPopupWindow(getApplicationContext());
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_toolabr)));
        window.setWidth(width / 2);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        List<Menuitems> list = new ArrayList<>();
        list.add(new Menuitems("Privacy Policy", R.drawable.ic_policy));
        list.add(new Menuitems("Terms & Conditions", R.drawable.ic_terms_condition));
        ListAdapter adapter = new ListPopupWindowAdapter(this, list);
        rlSetting.setOnClickListener(view -> {
            window.setAnchorView(view);
            window.setAdapter(adapter);
            window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The popup closes first. Position 0 is the privacy policy and 1 the terms,
                    // matching the order the items were added to list.
                    if (window != null && window.isShowing()) {
                        window.dismiss();
                    }
                    switch (position) {
                        case 0:
                            openUrlInBrowser("https://studio.example/p/privacy-policy.html");
                            return;
                        case 1:
                            openUrlInBrowser("https://studio.example/p/terms-and-conditions.html");
                            return;
                        default:
                            return;
                    }
                }
            });
            window.show();
        });
    }


    /**
     * Loads a native ad into adContainer with a throwaway helper. Every call also builds and loads
     * a new language-list helper for nativeAdContainerlang and replaces adlangObject2 with it.
     * adlangObject2 is assigned nowhere else, so it stays null until this has run once, and
     * setLanguageDialog hands LanguageAdapter whichever helper is current.
     */
    private void displayNativeAd(LinearLayout adContainer, String adId) {
        LinearLayout langNativeAd = findViewById(R.id.nativeAdContainerlang);
        // Its own helper: admobAdsObjectDialog stays the exit dialog's.
        new NativeAdHelper(context, adContainer, adId, this).load();
        adlangObject2 = new NativeAdHelper(context, langNativeAd, "YOUR_LANGUAGE_LIST_NATIVE_AD_UNIT_ID", this);
        adlangObject2.loadAd();
    }

    //Exit dialog
    private void exitConfirmDialog(boolean NATIVE_ADS) {
        // The home native ad stays hidden while the dialog is open. The dismiss listener shows it
        // again however the dialog closes.
        findViewById(R.id.nativeAdContainermain).setVisibility(View.GONE);
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);

        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pins the dialog near the top. wlp.y is 80 dp in pixels, e.g. 80 × 2.75 = 220 on a
        // density-2.75 screen.
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

        dialog.getWindow().setAttributes(wlp);

        dialog.setContentView(R.layout.exit_confirm_dialog_layout);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        // The ad slot starts hidden. Only attachTo, called below when NATIVE_ADS is true, places a
        // native ad into it.
        dialog.findViewById(R.id.layoutContainer_dialog).setVisibility(View.GONE);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons call finish() and then System.exit(0), which ends the whole
                // process. Yes first opens the more-apps link through actionView, which only shows
                // a toast when offline.
                dialog.dismiss();
                actionView(AppUtils.MORE_APPS);
                finish();
                System.exit(0);
            }
        });
        TextView btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                System.exit(0);
            }
        });
        LinearLayout adLayout = dialog.findViewById(R.id.layoutContainer_dialog);
        if (NATIVE_ADS) {
            admobAdsObjectDialog.attachTo(adLayout);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                findViewById(R.id.nativeAdContainermain).setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
    }


    /**
     * Opens link with an ACTION_VIEW intent only when a network is connected. An exception from
     * startActivity, such as when no app handles the link, is swallowed, so the call then has no
     * visible effect.
     */
    public void actionView(String link) {
        if (isConnectedToInternet()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(link));
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(context, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }


    // FCM notifications operations
    public void fcmNotificationProccessing() {
        // Both the package name and the banner URL must be present in the launching Intent, or
        // nothing happens. The package name is then saved under appPackageNameFromFCM in the
        // FCM_CROSS_PROMO_PREF file.
        Intent intent = getIntent();
        if (intent != null) {
            appPackageNameFromFCM = intent.getStringExtra(AppUtils.APP_PACKAGE_NAME);
            appPackageUrlFromFCM = intent.getStringExtra(AppUtils.APP_BANNER_URL);
            if (appPackageNameFromFCM != null && appPackageUrlFromFCM != null) {
                // launchFCMDialog reads both values from the fields, so they must be assigned
                // first, as they are just above.
                launchFCMDialog();
                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = sharedPref.edit();
                prefEditor.putString("appPackageNameFromFCM", appPackageNameFromFCM);
                prefEditor.apply();
            }
        }

        Log.d("onCreate", "appPackageUrlFromFCM: " + appPackageNameFromFCM);

    }

    //internet connection
    public boolean isConnectedToInternet() {
        // Returns true as soon as any network from getAllNetworkInfo is CONNECTED. A null service
        // or array, or any exception, gives false. A connected network does not prove the internet
        // can be reached.
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] allNetworkInfos = cm.getAllNetworkInfo();
                if (allNetworkInfos != null) {
                    for (int i = 0; i < allNetworkInfos.length; i++) {
                        if (allNetworkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    public void launchFCMDialog() {
        final Dialog dialog = new Dialog(LaunchActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.FCMDialogAnimation;
        dialog.setContentView(R.layout.launch_fcm_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        ImageView btnClose = dialog.findViewById(R.id.ad_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        FrameLayout adLayout = dialog.findViewById(R.id.layoutContainer_dialog);
        adLayout.setVisibility(View.VISIBLE);
        ImageView banner = adLayout.findViewById(R.id.image);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner is 90% of the screen width wide and the full width tall. On a 1080-pixel
        // screen that is 1080 − 108 = 972 by 1080.
        params.width = width - (width / 10);
        banner.getLayoutParams().height = width;

        try {
            if (appPackageUrlFromFCM != null) {
                // Picasso resizes to the same box and, with NO_CACHE and NO_STORE, neither reads
                // nor writes its memory cache. The close button is made visible in both onSuccess
                // and onError, so the dialog can be closed once loading ends either way.
                Picasso.with(this)
                        .load(appPackageUrlFromFCM)
                        .resize(width - (width / 10), width)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.error)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(banner, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                btnClose.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                btnClose.setVisibility(View.VISIBLE);
                            }
                        });

            }
            // The click listener is set whether or not the image loads, so tapping the placeholder
            // or error image also opens the store page.
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store page opens before the dialog closes. The analytics event records
                    // the package as ITEM_ID with a fixed "clicked" name, and a logging error is
                    // only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageNameFromFCM)));
                    dialog.dismiss();
                    try {
                        Bundle b = new Bundle();
                        b.putString(FirebaseAnalytics.Param.ITEM_ID, appPackageNameFromFCM);
                        b.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
                        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50 is the request code onClick uses for CategoryActivity, so on return the home native
        // ad is reloaded. Here a missing native_home counts as "1".
        if (requestCode == 50) {
            if (preferences.getString("native_home", "1").equals("1")) {
                LinearLayout adContainer = findViewById(R.id.nativeAdContainermain);
                displayNativeAd(adContainer, "YOUR_HOME_NATIVE_AD_UNIT_ID");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while adLoadingLayout is visible. super.onBackPressed is never called,
        // so back never finishes the activity directly; only the exit dialog's buttons do.
        if (adLoadingLayout.getVisibility() == View.GONE) {
            // show() runs whatever the setting. Its result decides whether the dialog carries a
            // native ad only when native_exit_dialog is not "0".
            boolean result = admobAdsObjectDialog.show();
            exitConfirmDialog(preferences.getString("native_exit_dialog", "0").equals("0") ? false : result);
        }else{
            Log.d("ADLOAD", "onBackPressed: .01");
        }
    }

    @Override
    public void onClick(View view) {

        if (IsNativeAdVisible)
            return;
        int id = view.getId();

        if (id != R.id.btnStart) {
            return;
        }
        // A one-second debounce. The first tap sets isClicked and posts its reset 1000 ms later,
        // so a second tap in that window cannot open CategoryActivity twice.
        if (isClicked) {
            return;
        }
        isClicked = true;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 1000);
        // 50 is the request code onActivityResult checks to reload the home native ad.
        startActivityForResult(new Intent(this, CategoryActivity.class), 50);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("XCXC", "onCreateofLaunch");
        display = getWindowManager().getDefaultDisplay();
        setContentView(R.layout.activity_launch);
        context = this;
        // The remote config fetch and the version request start before the isTaskRoot check, so
        // they run even for an instance that finishes at once.
        remoteConifg = new FirebaseRemote(this);
        remoteConifg.fetchRemoteConfig_loadingad();
        library = new Library(context);
        commonMethods = new AdHelper(context);
        LoadVersionFirebase();
        // When this instance is not the root of its task it finishes here. br then stays null, so
        // onDestroy skips unregisterReceiver.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        trynewApp = findViewById(R.id.trMorerelative);
        cross_promo_recylerview = findViewById(R.id.recycler_view_crosspromtion);
        appBarLayout = findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = findViewById(R.id.collapsingLayout);
        rlSetting = findViewById(R.id.rl_setting);
        adLoadingLayout = findViewById(R.id.ad_loading_layout);

        display = getWindowManager().getDefaultDisplay();
        // Display sizes in pixels. width sets the popup width and the promotion banner size.
        width = display.getWidth();
        height = display.getHeight();
        int marHeight = height / 3;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        typeface = Typeface.createFromAsset(getAssets(), AppUtils.FONT_STYLE);
        // Same default preferences file as preferences, kept under a second name for the
        // notification flag.
        notificationprefs = PreferenceManager.getDefaultSharedPreferences(context);
        nativeAdContainer = findViewById(R.id.nativeAdContainerlang);
        // Must come after the assignments above. With cached consent this runs loadAdsWithTimer
        // synchronously, which reads preferences, notificationprefs, library, context and
        // adLoadingLayout, and setLanguageDialog later uses appBarLayout and nativeAdContainer.
        setUiView();
        // Without cross promotion, the collapsing toolbar is stretched to the full screen height
        // with the background image. A new AppBarLayout.Behavior is installed so that its drag can
        // be turned off.
        if (preferences.getString("cross_promotion_home", "0").equals("1")) {
            crossPromoMain = new CrossPromotion(context);
            crossPromoMain.crossPromotion();
        } else {
            ViewGroup.LayoutParams params = collapsingToolbarLayout.getLayoutParams();
            params.height = context.getResources().getDisplayMetrics().heightPixels;
            collapsingToolbarLayout.setLayoutParams(params);
            collapsingToolbarLayout.setBackgroundResource(R.drawable.background);
            AppBarLayout.Behavior mAppBarBehavior = new AppBarLayout.Behavior();
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(mAppBarBehavior);

            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            //disable drag animation of the app bar
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }

        controlPopupMenu();
        TextView startBtn = findViewById(R.id.btnStart);
        startBtn.setOnClickListener(this);


        // Package-added broadcasts carry a package: URI, so the filter needs the "package" data
        // scheme to match them. The receiver is unregistered in onDestroy.
        br = new AppInstalledReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        filter.addDataScheme("package");
        registerReceiver(br, filter);
        // The splash banner is built only when banner_splash is "1"; otherwise adView and
        // shimmer_banner stay null.
        if (preferences.getString("banner_splash", "0").equals("1")) {
            Log.d("1234", "loadBannerAdSplashscreen() is being called");
            loadBannerAdSplashscreen();
        }
        // Runs after width is set, which launchFCMDialog needs to size its banner.
        fcmNotificationProccessing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from running after destruction and touching adLoadingLayout
        // and the loading dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            if (br != null) {
                unregisterReceiver(br);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles extras delivered to the running instance. It first shows the "message" extra as
        // a toast when "type" is "test type". Unlike fcmNotificationProccessing, it saves the
        // package name before opening the dialog.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("type")) {
                if (extras.getString("type").equals("test type"))
                    Toast.makeText(this, extras.getString("message"), Toast.LENGTH_SHORT).show();

            }
            appPackageNameFromFCM = intent.getStringExtra(AppUtils.APP_PACKAGE_NAME);
            appPackageUrlFromFCM = intent.getStringExtra(AppUtils.APP_BANNER_URL);

            Log.d("onNewIntent", "appPackageNameFromFCM: " + appPackageNameFromFCM);
            if (appPackageNameFromFCM != null && appPackageUrlFromFCM != null) {
                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = sharedPref.edit();
                prefEditor.putString("appPackageNameFromFCM", appPackageNameFromFCM);
                prefEditor.apply();
                launchFCMDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a denial and opens
        // the settings dialog.
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, CategoryActivity.class));
                } else {
                    // context was set to this activity in onCreate, so the cast holds.
                    AppUtils.showSettingsDialog((Activity) context);
                }
                break;
        }
    }

    /**
     * Asks PackageManager whether this app's own package holds permission. This is a plain check
     * that shows no prompt.
     */
    private boolean hasPermission(String permission) {
        int res = this.getApplicationContext().getPackageManager().checkPermission(
                permission, this.getApplicationContext().getPackageName());
        return res == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each case reloads the ad whose click was reported, then resets the value to "null" so
        // the reload happens once per click. "dialog_clicked" builds a new exit-dialog helper,
        // which onBackPressed then uses.
        switch (adClicked) {
            case "adclicked":
                if (preferences.getString("native_home", "1").equals("1")) {
                    LinearLayout adContainer = findViewById(R.id.nativeAdContainermain);
                    displayNativeAd(adContainer, "YOUR_HOME_NATIVE_AD_UNIT_ID");
                }
                adClicked = "null";
                break;
            case "lang_clicked":
                if (preferences.getString("native_language", "1").equals("1")) {
                    LinearLayout adContainer2 = findViewById(R.id.nativeAdContainerlang);
                    displayNativeAd(adContainer2, "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID");
                }
                Log.e("TAG", "language adclicked");
                adClicked = "null";
                break;
            case "dialog_clicked":
                admobAdsObjectDialog = new NativeAdHelper(context, "YOUR_EXIT_DIALOG_NATIVE_AD_UNIT_ID", this);
                if (preferences.getString("native_exit_dialog", "0").equals("1")) {
                    admobAdsObjectDialog.show();
                }
                adClicked = "null";
                break;
        }


    }

    /**
     * Holds the text "null", not a null reference, so the switch in onResume cannot throw on it.
     * Any value with no case leaves it unchanged.
     */
    String adClicked = "null";

    public void setAdClick(String text) {
        adClicked = text;
    }

    /**
     * Hex MD5 of txt's bytes in the platform default charset: lower case and 32 characters long.
     * Returns an empty string if MD5 is unavailable.
     */
    public static final String md5(final String txt) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(txt.getBytes());
            byte messageDigestBytes[] = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int count = 0; count < messageDigestBytes.length; count++) {
                // & 0xff maps a negative byte into 0–255 before formatting. Byte −1 gives "ff",
                // and byte 10 gives "a", which the loop pads to "0a".
                String hashString = Integer.toHexString(messageDigestBytes[count] & 0xff);
                while (hashString.length() < 2)
                    hashString = "0" + hashString;
                stringBuffer.append(hashString);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
        }
        return "";
    }


    /**
     * Runs a Dexter check for one permission. A grant opens CategoryActivity from activity, a
     * permanent denial offers the settings dialog, and a rationale request hands the token to
     * AppUtils.showPermissionDialog.
     */
    public boolean permissionGranted(Activity activity, String permission) {

        // A one-element array, because a local captured by the anonymous listener must be
        // effectively final. The listener writes slot 0 on a grant.
        final boolean[] result = {false};

        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        result[0] = true;

                        Intent intent = new Intent(activity, CategoryActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            AppUtils.showSettingsDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        AppUtils.showPermissionDialog(activity, token);
                    }
                }).check();

        return result[0];
    }


    public void setLanguageDialog() {
        // Saves languageOnce as false through library, then shows langLay with the language list.
        // LanguageAdapter receives the current adlangObject2 and nativeAdContainer for its ad
        // slot.
        library.saveBoolean("languageOnce", false, context);
        // Re-read so the stored choice is current. languageToLoad falls back to "en".
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        languageToLoad = preferences.getString("languageToLoad", "en");
        ImageView languageLaunch = findViewById(R.id.donelang);
        langLay = findViewById(R.id.langLay);
        langLay.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recycler_language);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        String[] languageNames = context.getResources().getStringArray(R.array.languagenames);
        TypedArray languageFlags = getResources().obtainTypedArray(R.array.languageflags);
        LanguageAdapter adapter = new LanguageAdapter(languageNames, languageFlags, context, nativeAdContainer, adlangObject2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // When online with native_language on (a missing value counts as "1" here), the list gets
        // a bottom margin of dimen450, leaving room under it for the language native ad.
        if (library.isConnectedToInternet(context)) {
            if (preferences.getString("native_language", "1").equals("1")) {
                Log.e("internet", "internet connected");
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(recyclerView.getLayoutParams());
                params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen450));
                recyclerView.setLayoutParams(params);
            }
        }

        // The null check covers an AppBarLayout with no behavior attached. Otherwise dragging the
        // bar is disabled while the picker is up.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }


        languageLaunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selctedPos is static on LanguageAdapter, and -1 means no row has been chosen, so
                // only the toast appears. Any choice hides the picker and adLoadingLayout, which
                // also lets onBackPressed work again.
                if (LanguageAdapter.selctedPos != -1) {
                    langLay.setVisibility(View.INVISIBLE);
                    adLoadingLayout.setVisibility(View.GONE);
                } else {
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_container));
                    TextView text = layout.findViewById(R.id.custom_toast_message);

                    text.setText("please select language");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
    }


    private void showTermsAndCondtition() {
        // Online with launchad "1", the loading dialog opens first so the terms dialog shows over
        // it. Offline, the language picker opens instead, at most once, guarded by languageOnce.
        if (isConnectedToInternet()) {
            if (preferences.getString("launchad", "1").equals("1")) {
                showLoadingAdDialog();
            }
        } else {
            showLangDialoOnce = preferences.getBoolean("languageOnce", true);
            if (showLangDialoOnce) {
                setLanguageDialog();
                preferences.edit().putBoolean("languageOnce", false).apply();
            }
        }
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View sheetView = getLayoutInflater().inflate(R.layout.terms_condition_layout, null);
        alertdialogbuilder.setView(sheetView);
        termsconditionalertDialog = alertdialogbuilder.create();
        // Consumes the back key's release, the event that would cancel the dialog, so the start
        // button is the only way past the terms.
        termsconditionalertDialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
            }
            return false;
        });
        alertdialogbuilder.setCancelable(false);
        CardView cardView = sheetView.findViewById(R.id.button_start);
        // Records both flags before ads start. termsncondonce false keeps the terms from showing
        // again, and privacy_start_clicked true tells the ad callbacks a loading dialog is already
        // open.
        cardView.setOnClickListener(view -> {
            preferences.edit().putBoolean("termsncondonce", false).apply();
            preferences.edit().putBoolean("privacy_start_clicked", true).apply();
            if (termsconditionalertDialog != null && termsconditionalertDialog.isShowing()) {
                termsconditionalertDialog.dismiss();
            }
            IntestitialAdWithTimer();
        });
        TextView text = sheetView.findViewById(R.id.termstext);
        privacyAndTermsAndConditionText(text);
        termsconditionalertDialog.show();
    }

    private void privacyAndTermsAndConditionText(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("By Continuing, you accept our ");
        ssb.append("Term of services");
        // The first piece is 30 characters and "Term of services" is 16, so ssb is 46 long here.
        // The white span covers 0–46 and the link covers 30–46.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/p/terms-and-conditions.html"));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }, ssb.length() - 16, ssb.length(), 0);
        ssb.append(" and acknowledge of our");
        // 46 is the length after the first two pieces. " and acknowledge of our" adds 23
        // characters (to 69) and is painted white. Changing any earlier text shifts these fixed
        // offsets.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 46, ssb.length(), 0);
        ssb.append(" Privacy Policy");
        // " Privacy Policy" is 15 characters including its leading space, so this link spans 69–84
        // and takes in that space.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/p/privacy-policy.html"));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }, ssb.length() - 15, ssb.length(), 0);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    private void requestRuntimePermission1() {
        XXPermissions.with(this)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> grantedList, boolean allGranted) {
                        // A partial grant writes nothing, leaving notification_req false, so the
                        // request repeats on the next launch.
                        if (!allGranted) {
                            return;
                        }
                        SharedPreferences.Editor editor = notificationprefs.edit();
                        editor.putBoolean("notification_req", true);
                        editor.apply();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedList, boolean beforeEveryNeverAskAgain) {
                        SharedPreferences.Editor editor = notificationprefs.edit();
                        // When the callback's flag is true, false is stored and the next launch
                        // asks again. Otherwise true is stored and no further requests are made.
                        if (beforeEveryNeverAskAgain) {
                            editor.putBoolean("notification_req", false);
                        } else {
                            editor.putBoolean("notification_req", true);
                        }
                        editor.apply();
                    }
                });

    }

    public void setLanguageOnAdClosed() {
        // Called from the timer's end and from the ad callbacks. The picker opens when
        // languageselection (default "1") is "1" and languageOnce (default true) is still true. In
        // that case adLoadingLayout stays visible until the picker's done button hides it.
        String languageSelection = preferences.getString("languageselection", "1");
        showLangDialoOnce = preferences.getBoolean("languageOnce", true);
        if (languageSelection.equals("1") && showLangDialoOnce) {
            setLanguageDialog();
        } else {
            adLoadingLayout.setVisibility(View.GONE);
            Log.d("ADLOAD", "onBackPressed: .01SETLANG");
        }
    }

    /*--------------Loading ad Dialog----------------*/
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        // Builds a new full-screen dialog on each call and stores it in loadingdialog, which the
        // ad callbacks dismiss.
        loadingdialog = new Dialog(context, R.style.AppTheme);

        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_ad);
        TextView txt = loadingdialog.findViewById(R.id.textloading);
        txt.setText("Loading ad");
        loadingdialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Cancelable, so back closes the dialog while the ad flow carries on underneath.
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }

    /*******************************
     *
     ********* Ads Operations ******* */
    //ADMOD function
    private void setAdmodAds(final String remoteAdValue, String mAdUnitId) {
        // Loads the primary interstitial. Its one caller passes "InterstitialAd", so each switch
        // below takes that case.
        InterstitialAd.load(this, mAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                inter_adOverlap = false;

                AdHelper.adLoaded = false;
                Log.e("TAG", "Interstitial Ad1 - onAdFailedToLoad");
                switch (remoteAdValue) {
                    case "InterstitialAd":
                        // Reported through the callback before mInterstitialAd is cleared. The
                        // callback then either shows the backup or leaves a flag for it.
                        interstitalAdCallBack.setResultInterAd("onInter1AdFailed");
                        mInterstitialAd = null;
                        if ((loadingdialog != null && loadingdialog.isShowing())) {
                            loadingdialog.dismiss();
                        }
                        break;
                }
                Log.e("FAILED_TO_LOAD_LAUNCH", loadAdError.toString());
                Log.e("FAILED_TO_LOAD_LAUNCH", loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // The loading time ran out and the screen moved on, so a late ad is not shown.
                if (countDownFinished) {
                    return;
                }
                AdHelper.adLoaded = true;
                switch (remoteAdValue) {
                    case "InterstitialAd":
                        inter_adOverlap = true;
                        // privacy_start_clicked true means the terms path already opened the
                        // loading dialog; otherwise one opens now, before the delayed show.
                        if (!preferences.getBoolean("privacy_start_clicked", false)) {
                            showLoadingAdDialog();
                        }
                        Log.e("TAGAD", "interstitial ad 1 onAdLoaded");
                        break;
                }
                // Stored before the show is scheduled, because the delayed Runnable below reads
                // the field, not the parameter.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        commonMethods.logPaidEvent(adValue, "YOUR_LAUNCH_INTERSTITIAL_AD_UNIT_ID");
                        commonMethods.trackAdValue(adValue);
                    }
                });

                Log.d("TAGAdLoaded", "onAdLoaded");
                // Tells the timer an ad is on its way, so its next onTick cancels it and onFinish
                // never runs.
                countdownStart = true;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal does not call setLanguageOnAdClosed, because
                        // onAdShowedFullScreenContent already did when the ad appeared.
                        if ((loadingdialog != null && loadingdialog.isShowing())) {
                            loadingdialog.dismiss();
                            Log.d("loadingDialogDismissed", "dismissed ");
                        }
                        Log.d("loadingDialogDismissed", "run: ..not dismissed");
                        AdHelper.adLoaded = false;
                        loadingdialog = null;
                        preferences.edit().putBoolean("privacy_start_clicked", false).apply();
                        adLoadingLayout.setVisibility(View.GONE);
                        Log.d("ADLOAD", "onBackPressed: .01--ONADISSMED");
                        mInterstitialAd = null;
                        Log.d("TAGDismissAd", "onAdDismissedFullScreenContent");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if ((loadingdialog != null && loadingdialog.isShowing())) {
                            loadingdialog.dismiss();
                        }
                        AdHelper.adLoaded = false;
                        adLoadingLayout.setVisibility(View.GONE);
                        Log.d("ADLOAD", "onBackPressed: .onAdFailed");
                        preferences.edit().putBoolean("privacy_start_clicked", false).apply();
                        setLanguageOnAdClosed();
                        mInterstitialAd = null;
                        Log.d("TAGFailedAd", "onAdFailedToShowFullScreenContent");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAGShowesdAdFullScreen", "onAdShowedFullScreenContent");
                        // The cleanup waits 500 ms while the ad covers the screen.
                        // setLanguageOnAdClosed runs at once, so the picker is ready beneath the
                        // ad.
                        new Handler().postDelayed(() -> {
                            if ((loadingdialog != null && loadingdialog.isShowing())) {
                                loadingdialog.dismiss();
                            }
                            AdHelper.adLoaded = true;
                            preferences.edit().putBoolean("privacy_start_clicked", false).apply();
                            adLoadingLayout.setVisibility(View.GONE);
                            Log.d("ADLOAD", "onBackPressed: .ON AD failed");
                        }, 500);
                        setLanguageOnAdClosed();
                        Log.d("TAGAdHasShown", "The ad was shown.");
                    }
                });

                // The ad shows after one second, during which the loading dialog is on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (remoteAdValue) {
                            case "InterstitialAd":
                                Log.e("TAG", "InterstitialAd setadmobads");
                                mInterstitialAd.show(LaunchActivity.this);
                                break;
                        }
                    }
                }, 1000);
            }
        });

    }


    private void setAdmodAds2(String _adUnitID) {
        // Loads the backup interstitial. It shows itself on load only when
        // inter1failed_adloded2Late says the primary already failed. Otherwise it waits in
        // interAd1FailedShowOther for the primary-failure callback, and stays unused if the
        // primary succeeds.
        Log.e("TAG", "interstitial ads 2 method called");
        InterstitialAd.load(this, _adUnitID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdHelper.adLoaded = false;
                getInter2Adresult = "inter2AdFailed";
                inter_adOverlap = false;
                // The cleared reference together with "inter2AdFailed" tells the primary-failure
                // callback that nothing is left to fall back to.
                interAd1FailedShowOther = null;
                // Unless the primary ad has loaded and shows itself, this stops the timer and goes
                // straight to the language step.
                if (mInterstitialAd == null) {
                    if ((loadingdialog != null && loadingdialog.isShowing())) {
                        loadingdialog.dismiss();
                    }
                    countdownStart = true;
                    setLanguageOnAdClosed();
                    adLoadingLayout.setVisibility(View.GONE);
                }
                Log.e("TAGAD", "interstitial ads 2 onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                getInter2Adresult = "inter2AdLoaded";
                inter_adOverlap = true;
                AdHelper.adLoaded = true;
                interAd1FailedShowOther = interstitialAd;
                if (inter1failed_adloded2Late) {
                    Log.e("TAGAD", "interstitial ads 2 onadloaded: inside" + inter1failed_adloded2Late);
                    show2InterstitialAd(interAd1FailedShowOther);
                }
                Log.e("TAG", "interstitial ads 2 onadloaded: ");
            }
        });
    }

    private void show2InterstitialAd(InterstitialAd _mInterstitialAd) {
        // Follows the primary's rule for the loading dialog. Only a failure to show hides
        // adLoadingLayout directly; after a normal show setLanguageOnAdClosed decides, and
        // dismissal only resets flags.
        if (!preferences.getBoolean("privacy_start_clicked", false)) {
            showLoadingAdDialog();
        }
        _mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                commonMethods.logPaidEvent(adValue, AppUtils.INTERSTITIAL_LAUNCH_BACK_UP);
                commonMethods.trackAdValue(adValue);
            }
        });
        _mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                inter_adOverlap = false;
                if ((loadingdialog != null && loadingdialog.isShowing())) {
                    loadingdialog.dismiss();
                }
                AdHelper.adLoaded = false;
                // Here the flag is written through commonMethods.saveBoolean, while the primary's
                // callbacks write preferences directly.
                commonMethods.saveBoolean("privacy_start_clicked", false, context);
                Log.e("TAG", "onAdDismissedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                inter_adOverlap = false;
                if ((loadingdialog != null && loadingdialog.isShowing())) {
                    loadingdialog.dismiss();
                }
                AdHelper.adLoaded = false;
                commonMethods.saveBoolean("privacy_start_clicked", false, context);
                adLoadingLayout.setVisibility(View.GONE);
                setLanguageOnAdClosed();
                Log.e("TAG", "onAdFailedToShowFullScreenContent");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                inter_adOverlap = true;
                AdHelper.adLoaded = true;
                Log.e("TAG", "onAdShowedFullScreenContent");
                setLanguageOnAdClosed();
                Log.d("TAG", "The ad was shown.");
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set just before show, so the timer stops at its next tick. If the ad then fails
                // to show, onAdFailedToShowFullScreenContent still moves the screen on.
                countdownStart = true;
                _mInterstitialAd.show(LaunchActivity.this);
            }
        }, 1000);
    }

    private void startTimer() {
        // loadingad holds milliseconds as a string and must parse as an int. The default "20000"
        // gives a 20-second limit with a tick about every second.
        int loadingTime = Integer.parseInt(preferences.getString("loadingad", "20000"));
        Log.e("LOADTIME", "loadingTime---" + loadingTime);
        countDownTimer = new CountDownTimer(loadingTime, 1000) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
                Log.e("TAG", "onTick " + countdownStart);
                if (countdownStart) {
                    Log.e("TAG", "adloaded inside: tick countdowm " + countdownStart);
                    // Cancelling from inside onTick also prevents onFinish. Example: with 20000 ms
                    // and the primary loaded after 5 s, countdownStart turns true and the next
                    // tick cancels, so only the ad callbacks move the screen on.
                    countDownTimer.cancel();
                }
                Log.e("TAG", "inter milisec: " + millisUntilFinished + " sec: " + (millisUntilFinished / 1000));
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                Log.e("TAG", "OnFinish");
                // Set first, so a primary ad that loads after this point is dropped.
                // setLanguageOnAdClosed then takes over the screen.
                countDownFinished = true;
                setLanguageOnAdClosed();
                countdownStart = false;
                if ((loadingdialog != null && loadingdialog.isShowing())) {
                    loadingdialog.dismiss();
                }
                adLoadingLayout.setVisibility(View.GONE);
            }
        }.start();
    }


    private void LoadVersionFirebase() {
        // Retrofit's enqueue returns at once and the callbacks arrive later on the main thread. A
        // successful response stores getOutDoingPhtVersion under fbOutDoingVersion in the "user"
        // file, and commit writes it synchronously; a failure is only logged.
        RetroClient.getApiService().getVersion().enqueue(new Callback<VersionList>() {
            @Override
            public void onFailure(Call<VersionList> call, Throwable t) {
                Log.w("AppVersion", "Firebase Version Failure");
            }

            @Override
            public void onResponse(Call<VersionList> call, Response<VersionList> response) {
                // An error status has no body; the stored version stays.
                if (!response.isSuccessful()) {
                    return;
                }
                SharedPreferences.Editor editor = context.getSharedPreferences("user", MODE_PRIVATE).edit();
                editor.putInt("fbOutDoingVersion", response.body().getOutDoingPhtVersion());
                editor.commit();
                Log.w("AppVersion", response.body().getOutDoingPhtVersion() + "Version-App");
            }
        });
    }

}
