/*
 * Reports whether the active network is connected, using the system connectivity service.
 */
package com.kf.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, Wi-Fi or mobile data.
 */
public class CheckWifiAndMobileData {

    private Context context;

    public CheckWifiAndMobileData(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline, so the method
        // returns false rather than throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
