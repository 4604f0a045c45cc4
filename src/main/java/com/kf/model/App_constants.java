/*
 * Holds shared web addresses and document ids, plus stateless static helpers for detecting a TV,
 * reading colours, checking for an installed package, handling runtime permissions and running
 * circular reveal animations. Helpers that call newer platform APIs check Build.VERSION first and
 * fall back to an older call or no animation. The only mutable field is mapRefreshCount, which no
 * method here reads or writes.
 */
package com.kf.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class App_constants {
    /**
     * Two RSS feed addresses on one recipe site; the second is on its Malayalam subdomain.
     */
    public static final String rssUrlE = "http://www.boldsky.com/rss/boldsky-cookery-fb.xml";
    public static final String rssUrlM = "http://malayalam.boldsky.com/rss/malayalam-boldsky-recipes-fb.xml";
    public static final String urlHeroku ="http://recipes-backend.example/display.php";
    /**
     * A spreadsheet export link with format=csv and gid=0, so fetching it returns the first sheet
     * as comma-separated text.
     */
    public static final String urlVideo ="https://docs.google.com/spreadsheets/d/1QKTg_SWi4OoXNrSSTefNzVJBig4QxMGfZUg1ly3c-Xw/export?gid=0&format=csv";
    /**
     * Public, static and mutable, so any class can change it; the value lasts only as long as the
     * process and starts again at 0 after a restart.
     */
    public static int mapRefreshCount = 0;
    public static final String feedbackForm="https://docs.lgoogle.com/forms/d/1ybGiD4Z5GgrBdiKV91tN2CtTshzwe3zRo4dBVRFarqA/formResponse";
    public static final String feedbackForm1="https://docs.lgoogle.com/forms/d/1xjy848rryDetgVfAz0Km4iWHD_VNIZfhTXle0ZG-BBU/formResponse";

    /**
     * These are bare document ids, not full URLs, so callers must build an address around them.
     * The set is numbered 1 to 30 but declared out of order, so look each one up by name.
     */
    public static final String urlOffline2 ="1UvCBKGf2qNqT53kwGLVCP0dQuKlVm-D_PCdOna_7-7E";
    public static final String urlOffline15 ="1762MgIvLrdsZqfMiO2EjZpDf11FTU7utqWTAn-R6NzU";
    public static final String urlOffline4 ="16uwlHv8e2K8ERpTEnH1fMTfqJAUqpLS45owKxJpBHtU";
    public static final String urlOffline7 ="1RcZ8KJXz-UzqEndjyX0kxGlaxiLhmbD0GtlTmRt7LAI";
    public static final String urlOffline9 ="1nV3tw8HC7VH4RsvSZgaHYY_PJ_CjqTyFggVd0fjF9LE";
    public static final String urlOffline5 ="1-MBIhZATA7slELaSO5RLY9Icdb7KLwETBYBiGrGmCHQ";
    public static final String urlOffline24 ="1Sho95YX6MZ3SYoYBLSTu911JUkS4ipPjcElQcipcQ_w";
    public static final String urlOffline18 ="1QJegNc81ti2EkryR57D4EdvR5VxE6FOYWecCLyCiEdo";
    public static final String urlOffline10 ="1mWHeuWJWnm53vm3XuAz8LW5f1uaQH8p0gwkfJ8rDXvA";
    public static final String urlOffline19 ="1SkmvZ2lZPmh0hgN_BvoQJaqDcfMrezE0_z4_Rjd7tX0";
    public static final String urlOffline11 ="1dRuJ9z9T1xSqqccdYE3Oc4OlmkxidWNVxNeKy4LxN44";
    public static final String urlOffline28 ="1n70CgXIApFP9BbCNjjFWhXbC2yTrZJEmc8nDnXhYJXc";
    public static final String urlOffline27 ="1v3-ShY-XC_7XPr3YxCZlJnEC1qrHH464b0OlfK7aMGc";
    public static final String urlOffline1 ="1CZk2U9-kOI1t5utafgSnhlWJ9l4SF3GxHxwcCCSrl28";
    public static final String urlOffline14 ="1HfceiGyx7Uonh5SXnJH1R4jnz4xn4Ukd8Ag2KJG4oDI";
    public static final String urlOffline8 ="1kwXalkse7Hc7kaIivTyzCgig4MynCK_c5YpMkyyQgfU";
    public static final String urlOffline20 ="1PcSbZcHh03FyIsj5xsaWfTPHvsP7i_vHvcMScC2_9Ic";
    public static final String urlOffline17 ="1oeX8IPj5610tUp7t9EupYkfvfsRDEVFi0o6Hx-V5WJ8";
    public static final String urlOffline13 ="1n8gfztGUnKz0NfSbIQOx5yXAHIAshJNrXAmwXRG0GgU";
    public static final String urlOffline16 ="1Korh2xELGK72Z2aeDJTISnJ-lkBwT3urxSmb4-gyV-s";
    public static final String urlOffline26 ="1HgSY1XoBBR3TAwsDFOLsRBbEilU4Td-RLH2FIGBZNeA";
    public static final String urlOffline21 ="17O-l5Dj2nu_xnPeO-lV03FA2KlV7T4Aw8zbKhOYSXCM";

    public static final String urlOffline3 = "12XzeoSuRi-WKzzB1u04W4eWqbGcal1K1AWmI97I9--M";
    public static final String urlOffline22 ="1Sa9zlFJrRC420nlwBiTyWAKLNxi0hq-3R2Xhm2y2q9E";
    public static final String urlOffline12 ="1a6SNBKShGZy34e4iQ_lZQIjI5ycdrHKP7RMANCngJX4";
    public static final String urlOffline6 ="12Zu3iWFT0632oNCxy4qPgPqDshSHbc-CPw3o27B2e48";
    public static final String urlOffline29 ="1aE9ZPQFuQy0wU_AmyDITafxoFBfrAgPo-QffFZcdRKs";
    public static final String urlOffline23 ="1Qm1XPNwISXmD9NSY6ZeG4-ks2mnLxi27_5SXNWXX8ic";
    public static final String urlOffline25 ="1R2_PmiCGzYtCbEDf-CHq5N2ImVNPe2RtSLkvt64tkCU";
    public static final String urlOffline30 ="145le21sxMKoycdGDQFs8Y8qYJVgbVb7Q0Vezxj6uKyM";

    /**
     * A second set of thirty bare ids, urlMOffline1 to urlMOffline30, numbered 1 to 30 like the
     * urlOffline set and declared in order.
     */
    public static final String urlMOffline1 ="16XWA4l0144gW335DZi9FDGOr8V4wxA_RYzh9qjPAfZk";

    public static final String urlMOffline2 ="1PlQSmTHSVeibwRPpfeerdA2r4CVqOfZ5ODhsosXHAbI";
    public static final String urlMOffline3 ="1oGFvRVZ73ZRBSNcwVe3t2NT6-tFn7nYv11Gtvp9aO64";
    public static final String urlMOffline4 ="1L_N3Va07NB71h7dxSfUFiSisUHRP6Se2uWQh25YJ_RY";
    public static final String urlMOffline5 ="1Jz0rgRIJd8uoWoTioVmXcLwnwH-DdFFo1omUkO5pHBE";
    public static final String urlMOffline6 ="18elns97aPCwCjG6fNfAPsTf5j8WyiMsNgufo4Msu_hY";
    public static final String urlMOffline7 ="1HDKkJC8Jdrfd2_81PuWol0puLlm_sqL2_T2kPWh7n3A";
    public static final String urlMOffline8 ="1pVBhOHSYoUkgxfKVAPtGSbqca8kpjL5Xtp6wpvES-KU";
    public static final String urlMOffline9 ="1hRt9HVZkvKO9aUuruWdmxhcvTYtwSI23jZHIaKpxtys";
    public static final String urlMOffline10 ="1y729QP06g7fP11lWbWyk72QHed4rvhHbkMlsJSLcKo8";
    public static final String urlMOffline11 ="18S7Hy_1dR6Sf0zodlml79momwAdkUo2tABuqCUrZTL0";
    public static final String urlMOffline12 ="1xLsphJqa7h11vpFt5awL08XveHZyQ-Cl1Tzy7io0w6Y";
    public static final String urlMOffline13 ="18BW6NJrt14mHxae9pNvpbF8EnkvrOaBtKa50QuLW79Q";
    public static final String urlMOffline14 ="1_1JI_YUsmthF-Qu2-TDI-atMyruKdN_bdcDkjE_f5K0";
    public static final String urlMOffline15 ="11Bd26F503TYRZmKJkpRqgKwvQFTOO3XUizYSbbFtnG0";
    public static final String urlMOffline16 ="1_LlrFd5dQlvCeNE-_ym1OFbxfM0Kh1ulYM7NXlT8JBY";
    public static final String urlMOffline17 ="1Rcrc0tezwzhxz5mcqmnutqSDpnftALUcUAwqVU219-g";
    public static final String urlMOffline18 ="1BX137xCyHrgcSbE2D1YQ3SNoq7fIV8e-vNXBkVuxrcw";
    public static final String urlMOffline19 ="1ELB97i0VeYvqYh4EGwkMQ98QhWMhRn5pAhwdD1lRAXE";
    public static final String urlMOffline20 ="1FVzm2KQKvJSZcS8eFdLNWQ20CMx3aw7RXhpTvYocBDA";
    public static final String urlMOffline21 ="1N6-b5Vu4mLQ66Bb5XfvSnpGrCnH4JKHEwRgFNV6eYC8";
    public static final String urlMOffline22 ="1VosphJCdPnn-wTqd7RRPqnsPs8ocsRIt6xskWr2pohI";
    public static final String urlMOffline23 ="1TtJGmfW_0ggDJwWhbq3fnUjkiL1NbsAHlmK4i63R0jU";
    public static final String urlMOffline24 ="1fapgGmYgTlZkqKl7DiNMFSYLXBjTCC8pmwgGwpTIDCw";
    public static final String urlMOffline25 ="1Ige0svyzIxHSeBVXnp1jbn6DDRoLa63J5IfzYihJLrQ";
    public static final String urlMOffline26 ="1M1gJuk6j11K1jvDiwZ-8unDanlehKaTf3YNuvrCa1oI";
    public static final String urlMOffline27 ="1FiMV-l5vpjA8Lp7NSePff-PHyRPLVB47m7qqUgKW4VM";
    public static final String urlMOffline28 ="1Hjnd516m8tAyGksDVdzOQUu0zi68zct7V860-Aeg-WA";
    public static final String urlMOffline29 ="1r446FkuiqIIsgJjUl-nC0u7FK6KaFMiYyvmr7CE9Gkg";
    public static final String urlMOffline30 ="1wEG_EiGJjUKtqRoBfJ06_lZct2ig57YE_Nzxw0Ptv0I";



    /**
     * Returns true only when UiModeManager reports the television mode type. Below API 13
     * (HONEYCOMB_MR2) the query is skipped and the device is treated as not a TV, which the banner
     * loader then treats as allowing ads.
     */
    public static boolean isTvOrNot(Context c){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return ( (UiModeManager) c.getSystemService( Context.UI_MODE_SERVICE)).getCurrentModeType()==Configuration.UI_MODE_TYPE_TELEVISION;
        }
        return false;
    }

    /**
     * From API 23 the theme-aware getColor overload is used, so colour resources that refer to
     * theme attributes resolve against the context's theme; older releases use the single-argument
     * form. The initial 0 is always overwritten, and an unknown id throws instead of returning 0.
     */
    public static int fetchColor(Context context, int colorId) {
        int color = 0;
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            color = context.getResources().getColor(colorId, context.getTheme());
        } else color = context.getResources().getColor(colorId);

        return color ;
    }



    public static boolean isAppInstalled(Context context, String pckgName) {
         PackageManager pm = context.getPackageManager();
        boolean isAppInstalled;
        // getPackageInfo throws NameNotFoundException when no package with that name is found, and
        // the catch turns that into false; any returned info counts as installed.
        try {
            pm.getPackageInfo(pckgName, PackageManager.GET_ACTIVITIES);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        return isAppInstalled;
    }

    /**
     * Asks for the single permission under PERMISSION_REQ_CODE whatever
     * shouldShowRequestPermissionRationale returns. The user's answer comes back to the activity's
     * onRequestPermissionsResult with that same code.
     */
    public static void requestPermission(@NonNull final String permission, int PERMISSION_REQ_CODE, Context context, Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQ_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQ_CODE);
        }
    }

    public static boolean checkPermission(String permission, Context context, Activity activity) {
        // Returns true only for PERMISSION_GRANTED, so both a denied permission and one never
        // asked for give false.
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static void startRevealAnim(final View showHiddenView) {// Reveals the view with a circular animation centred on its top-right corner.
        int cx = showHiddenView.getRight();
        int cy = showHiddenView.getTop();
        // The reveal ends at the longer side; for example, a 300 x 500 view grows to radius 500.
        int finalRadius = Math.max(showHiddenView.getWidth(), showHiddenView.getHeight());
        Animator anim=null;
        // finalRadius is the max radius.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            anim = ViewAnimationUtils.createCircularReveal(showHiddenView, cx, cy, 0, finalRadius);
        }
        // Before LOLLIPOP no animator is created and start is skipped, so the view just appears
        // without animation.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                anim.start();
            }
        } catch (NullPointerException e) {
        }
        // Visibility is set after start because the reveal clips the view while it draws, so
        // making it visible now lets the circle grow from radius 0 instead of the whole view
        // flashing in.
        showHiddenView.setVisibility(View.VISIBLE);
        showHiddenView.setDrawingCacheEnabled(true);
        showHiddenView.buildDrawingCache();
    }

    public static void endRevealAnim(final View showHiddenView) { // Hides the view with a circular animation centred on its top-right corner.

        int cx = showHiddenView.getRight();
        int cy = showHiddenView.getTop();
        // The hiding circle starts at the width, not the longer side used by startRevealAnim; for
        // a 300 x 500 view it begins at radius 300 and shrinks to 0.
        int initialRadius = showHiddenView.getWidth();
        // Animator
        Animator anim = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            anim = ViewAnimationUtils.createCircularReveal(showHiddenView, cx, cy, initialRadius, 0);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The view is hidden only in onAnimationEnd, so the shrinking circle stays visible
            // while it plays; without the listener it would vanish before the animation showed.
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showHiddenView.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            // With no animator before LOLLIPOP, the view is hidden at once.
            showHiddenView.setVisibility(View.INVISIBLE);
        }

        // Started only after the listener is attached, so the end callback is in place before the
        // animation can finish.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            anim.start();
        }
    }
}
