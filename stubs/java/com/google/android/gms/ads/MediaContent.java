/*
 * Stand-in for the Google Mobile Ads SDK's MediaContent, a native ad's main image or video.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {

    VideoController getVideoController();

    boolean hasVideoContent();

    Drawable getMainImage();
}
