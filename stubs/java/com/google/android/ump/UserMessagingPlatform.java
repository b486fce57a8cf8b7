/*
 * Stand-in for the User Messaging Platform. Consent is never required here: an info update reports
 * success on the main looper and stores NOT_REQUIRED in the app's preferences, so from then on,
 * later runs included (the real SDK caches it too), ads may be requested. Without a connected
 * network the update fails with an internet error instead and the stored status stays. No form is
 * ever shown; its dismissal is reported on the main looper.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.StandInAds;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class StoredConsentInformation implements ConsentInformation {

        private final SharedPreferences preferences;

        StoredConsentInformation(Context context) {
            preferences = context.getSharedPreferences("com.google.android.ump", Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             final OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            final boolean online = StandInAds.networkConnected(activity);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!online) {
                    onFailure.onConsentInfoUpdateFailure(new FormError(2, "No internet connection"));
                    return;
                }
                preferences.edit().putInt("consent_status", ConsentStatus.NOT_REQUIRED).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }
    }
}
