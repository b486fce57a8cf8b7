/*
 * Stand-in for the Google Mobile Ads SDK's old UnifiedNativeAd. The app only declares a field of
 * this type; its native ads use nativead.NativeAd.
 */
package com.google.android.gms.ads.formats;

@Deprecated
public abstract class UnifiedNativeAd {
}
