/*
 * Fetches Firebase Remote Config and copies a fixed set of keys into the app's default
 * SharedPreferences, where other code can read them synchronously. The constructor initialises
 * Firebase and caches the preference editor and the Remote Config instance, so
 * fetchRemoteConfig_loadingad must be called after construction. That method sets a zero fetch
 * interval and the XML defaults, then fetches and activates. Its completion listener reads each
 * key from the active config and writes it under the identical preference key, whether the fetch
 * succeeded or failed.
 */
package com.torlenix.android.firebase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torlenix.android.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.FirebaseApp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseRemote {
    private Activity activity;
    private String TAG = "ADS_CH";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * A single editor is reused for the object's lifetime, and each completion batches all of its
     * writes into one apply.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;


    public FirebaseRemote(Activity activity) {
        this.activity = activity;
        // Firebase is initialised here so that FirebaseRemoteConfig.getInstance below has a
        // default app to attach to.
        FirebaseApp.initializeApp(activity);


        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        editor = msharedPreferences.edit();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void fetchRemoteConfig_loadingad() {

        // A minimum fetch interval of zero makes cached values count as stale at once, so every
        // call asks the backend for fresh values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // These in-app defaults supply a value for any key that the server does not define or that
        // has never been fetched.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Binding the listener to the activity means it is removed automatically when that
        // activity stops, so a slow fetch may never update the preferences.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity,
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // The result is true when newly fetched values were activated and
                            // false when the active values were already current.
                            boolean updated = task.getResult();
                            Log.d(TAG, "oncomplete remote config: " + updated);
                        } else {
                            Log.e(TAG, "failed");

                        }


                        // These reads run after both success and failure, so a failed fetch still
                        // stores the last activated values or the in-app defaults.
                        String loading = mFirebaseRemoteConfig.getString("loadingad");
                        String language_selection = mFirebaseRemoteConfig.getString("languageselection");
                        String openAd = mFirebaseRemoteConfig.getString("openAd");
                        String launchAd = mFirebaseRemoteConfig.getString("launchad");

                        String native_home_ad = mFirebaseRemoteConfig.getString("native_home");
                        String native_exit_dialog_ad = mFirebaseRemoteConfig.getString("native_exit_dialog");
                        String native_language_ad = mFirebaseRemoteConfig.getString("native_language");
                        String native_share_ad = mFirebaseRemoteConfig.getString("native_share");
                        String native_start_ad = mFirebaseRemoteConfig.getString("native_start");


                        String cross_promotion_share_ad = mFirebaseRemoteConfig.getString("cross_promotion_share");
                        String cross_promotion_home_ad = mFirebaseRemoteConfig.getString("cross_promotion_home");


                        String enter_in_accessories_interstitial_ad = mFirebaseRemoteConfig.getString("enter_in_accessories_interstitial");
                        String back_from_accessories_interstitial_ad = mFirebaseRemoteConfig.getString("back_from_accessories_interstitial");

                        String rateus_interval_ad = mFirebaseRemoteConfig.getString("rateus_interval");
                        String rateus_panel_ad = mFirebaseRemoteConfig.getString("rateus_panel");

                        String banner_splash_ad = mFirebaseRemoteConfig.getString("banner_splash");


                        String rewarded_save_share_ad = mFirebaseRemoteConfig.getString("rewarded_save_share");


                        String interstitial_share_ad = mFirebaseRemoteConfig.getString("interstitial_share");









                        // Each preference key equals its Remote Config key, so readers elsewhere
                        // look values up by the remote name.
                        editor.putString("loadingad", loading);
                        editor.putString("languageselection", language_selection);
                        editor.putString("openAd", openAd);
                        editor.putString("launchad", launchAd);



                        editor.putString("native_home", native_home_ad);
                        editor.putString("native_exit_dialog", native_exit_dialog_ad);
                        editor.putString("native_language", native_language_ad);
                        editor.putString("native_share", native_share_ad);
                        editor.putString("native_start", native_start_ad);


                        editor.putString("cross_promotion_share", cross_promotion_share_ad);
                        editor.putString("cross_promotion_home", cross_promotion_home_ad);


                        editor.putString("enter_in_accessories_interstitial", enter_in_accessories_interstitial_ad);
                        editor.putString("back_from_accessories_interstitial", back_from_accessories_interstitial_ad);


                        editor.putString("rateus_interval", rateus_interval_ad);
                        editor.putString("rateus_panel", rateus_panel_ad);


                        editor.putString("banner_splash", banner_splash_ad);


                        editor.putString("rewarded_save_share", rewarded_save_share_ad);

                        editor.putString("interstitial_share", interstitial_share_ad);




                        // apply writes to memory at once and persists to disk in the background;
                        // nothing is stored until this call.
                        editor.apply();

                        Log.d("XCXC_SHARE", enter_in_accessories_interstitial_ad);
                        Log.d("XCXC_HOME", launchAd);

                        Log.d("XCXC_BACK", back_from_accessories_interstitial_ad);





                        Log.e("TAG", "rateus_interval: " + rateus_interval_ad);
                        Log.e("TAG", "rateus_panel: " + rateus_panel_ad);
                    }

                });

    }


}
