/*
 * Stand-in for Google Mobile Ads' ad request, which no registry here serves: the stand-in never
 * sends one, so it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The device id is dropped here, while the real builder keeps it so that device is served
         * test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
