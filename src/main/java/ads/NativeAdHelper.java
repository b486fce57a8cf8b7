package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torlenix.android.R;

import listeners.AdClickListener;

/**
 * Loads one native ad of an ad unit into the ad_unified layout. With a container the ad goes
 * straight into it; without one (the exit dialog) it is kept until attachTo.
 */
public class NativeAdHelper {

    private final Context context;
    private final LinearLayout container;
    private final String adUnitId;
    private final AdClickListener listener;
    /**
     * The tag LaunchActivity.onResume handles for this placement.
     */
    private final String clickTag;
    private NativeAdView adView;
    private boolean isLoading = false;

    public NativeAdHelper(Context context, String adUnitId, AdClickListener listener) {
        this(context, null, adUnitId, listener);
    }

    public NativeAdHelper(Context context, LinearLayout container, String adUnitId, AdClickListener listener) {
        this.context = context;
        this.container = container;
        this.adUnitId = adUnitId;
        this.listener = listener;
        if (container == null) {
            clickTag = "dialog_clicked";
        } else if (container.getId() == R.id.nativeAdContainermain) {
            clickTag = "adclicked";
        } else {
            clickTag = "lang_clicked";
        }
    }

    public void load() {
        loadAd();
    }

    /**
     * Requests a native ad. When it arrives it replaces the held one and fills the container, if
     * there is one.
     */
    public void loadAd() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        isLoading = false;
                        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                        populate(nativeAd, adView);
                        if (container != null) {
                            attachTo(container);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoading = false;
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.setAdClick(clickTag);
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Says whether an ad is ready; when not, one is requested for the next time.
     */
    public boolean show() {
        if (adView != null) {
            return true;
        }
        loadAd();
        return false;
    }

    /**
     * Puts the loaded ad into the layout and makes the layout visible. Does nothing without an ad.
     */
    public void attachTo(ViewGroup layout) {
        if (adView == null || layout == null) {
            return;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layout.removeAllViews();
        layout.addView(adView);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Registers and fills the ad_unified asset views, hides its close button, and calls
     * setNativeAd last. The media view keeps the height its caller gave it.
     */
    public static void populate(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        adView.findViewById(R.id.close_ad_popup).setVisibility(View.INVISIBLE);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
