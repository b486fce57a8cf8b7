/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd: a test ad with plain texts, a grey icon and a
 * grey main image. NativeAdView.setNativeAd records its impression (a paid
 * event); a tap on a registered asset view performs a click (onAdClicked).
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.VideoController;

public class NativeAd {

    private final AdListener adListener;
    private final Image icon;
    private final MediaContent mediaContent;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    /**
     * A public constructor makes the ad here; the SDK's NativeAd is abstract and comes only from a
     * load.
     */
    public NativeAd(Context context, AdListener adListener) {
        this.adListener = adListener;
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF9E9E9E);
        final Drawable iconDrawable = new BitmapDrawable(context.getResources(), bitmap);
        icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return iconDrawable;
            }
        };
        final VideoController videoController = new VideoController();
        final Drawable mainImage = new ColorDrawable(0xFFBDBDBD);
        mediaContent = new MediaContent() {
            @Override
            public VideoController getVideoController() {
                return videoController;
            }

            @Override
            public boolean hasVideoContent() {
                return false;
            }

            @Override
            public Drawable getMainImage() {
                return mainImage;
            }
        };
    }

    /**
     * Fixed texts here, where the SDK returns the loaded ad's assets.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "This is a test ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void performClick(Bundle clickData) {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }

    public boolean recordImpression(Bundle impressionData) {
        if (destroyed || impressionRecorded) {
            return false;
        }
        impressionRecorded = true;
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandInAds.noValue());
        }
        return true;
    }

    /**
     * Here destroy() only blocks later clicks and impressions; the SDK's releases the ad's
     * resources.
     */
    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
