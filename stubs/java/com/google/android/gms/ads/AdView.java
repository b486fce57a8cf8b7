/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView. A load that fills shows a plain "Test ad"
 * text, then reports onAdLoaded and a paid event; a tap on it reports onAdClicked.
 * XML attributes are not read.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /**
     * No check here that the ad size and unit id were set first; the SDK throws
     * IllegalStateException in that case.
     */
    public void loadAd(AdRequest request) {
        final boolean fills = StandInAds.networkConnected(getContext());
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (!fills) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StandInAds.networkError());
                }
                return;
            }
            if (getChildCount() == 0) {
                TextView text = new TextView(getContext());
                text.setText("Test ad");
                text.setGravity(Gravity.CENTER);
                text.setBackgroundColor(0xFFEEEEEE);
                text.setOnClickListener(v -> {
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                });
                int height = adSize == null ? ViewGroup.LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext());
                addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(StandInAds.noValue());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
