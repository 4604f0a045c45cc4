/*
 * Builds an adaptive banner ad and adds it to the activity's ad_view_container. A new AdView gets
 * the given unit id and a size derived by getAdSize from the screen width. It is loaded with a
 * request that registers the test device id from resources, except on TV devices, where it is
 * added but never loaded.
 */
package com.kf.model;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.aneesu401.kf.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobHelper {


    public void loadBannerAd(Context context, Activity activity, AdView adView,String ADMOB_AD_UNIT_ID){
        FrameLayout adContainerView = activity.findViewById(R.id.ad_view_container);
        AdView adView1 = new AdView(context);
        adView1.setAdUnitId( ADMOB_AD_UNIT_ID );
        adContainerView.addView(adView1);

        String admobTestDevId = context.getResources().getString( R.string.admobTestDevId );
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(admobTestDevId).build();
        AdSize adSize = getAdSize(activity,context);
        adView1.setAdSize(adSize);

        // Ads are not loaded on Android TV.
        if( App_constants.isTvOrNot(activity)!=true ) {
            adView1.loadAd( adRequest );
        }

    }


    private AdSize getAdSize(Activity activity, Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width from pixels to dp, which the adaptive size call expects; for example,
        // 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Determine the anchored adaptive banner size for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
