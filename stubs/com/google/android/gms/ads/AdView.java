/*
 * Stand-in for Google Mobile Ads' banner view, which no registry here serves. It holds only the
 * members the app calls, and no ad ever loads: the view stays empty and its listener is not called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the real view keeps the id and throws if it is set a second time.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * The listener is dropped, so none of its callbacks ever runs.
     */
    public void setAdListener(AdListener adListener) {
    }

    /**
     * Does nothing, while the real view requests an ad and reports success or failure to its
     * listener; the real view also requires the size and unit id to be set first.
     */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
