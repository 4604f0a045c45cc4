/*
 * Stand-in for Google Mobile Ads' banner size, which no registry here serves: the stand-in shows
 * no banner, so a size carries nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * Both arguments are ignored and the size has no dimensions, while the real method computes a
     * banner height for that width in the current orientation.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
