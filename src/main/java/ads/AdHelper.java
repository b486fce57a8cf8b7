package ads;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.bramerel.sharekit.MakerApplication;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shared ad state and the paid-event logging of every ad in the app. Built from a Context or an
 * Activity, which may be null; then the application's analytics instance is used.
 */
public class AdHelper {

    /**
     * Set by the launch screen while its interstitial is loaded or showing.
     */
    public static boolean adLoaded = false;
    /**
     * Set by the category screen while its interstitial is loaded or showing.
     */
    public static boolean isInterstitialReady = false;
    /**
     * Set by the accessories screen while its interstitial is loaded or showing.
     */
    public static boolean isAdShowing = false;
    /**
     * True while an interstitial from InterstitalAds is on screen, so no app open ad is shown
     * over it.
     */
    public static boolean interAdShown = false;

    private final FirebaseAnalytics analytics;

    public AdHelper(Context context) {
        analytics = context != null ? FirebaseAnalytics.getInstance(context) : MakerApplication.analytics;
    }

    /**
     * Logs one paid event under its ad unit, with the value in micros, currency and precision.
     */
    public void logPaidEvent(AdValue adValue, String adUnitId) {
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putLong("value_micros", adValue.getValueMicros());
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        analytics.logEvent("paid_ad_impression", params);
    }

    /**
     * Tracks the paid value as ad revenue: an ad impression with its value in currency units.
     */
    public void trackAdValue(AdValue adValue) {
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, adValue.getValueMicros() / 1000000.0);
        params.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
    }

    public void saveBoolean(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
