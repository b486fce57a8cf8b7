/*
 * Stand-in for the Google Mobile Ads SDK's VideoController. Test ads have no video, so the
 * callbacks are never called.
 */
package com.google.android.gms.ads;

public final class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
