/*
 * Stand-in for the Google Mobile Ads SDK's RequestConfiguration. The app sets none of its options.
 */
package com.google.android.gms.ads;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static class Builder {

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
