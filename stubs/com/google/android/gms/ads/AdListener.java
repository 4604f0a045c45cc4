/*
 * Stand-in for Google Mobile Ads' listener, which no registry here serves: the callbacks the app
 * overrides, each doing nothing. The stand-in never loads an ad, so none is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
