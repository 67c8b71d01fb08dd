/*
 * Reads the active network from the system's connectivity service and names it: "Wifi", "Mobile
 * data", the platform's own type name for other kinds, or an empty string when offline.
 */
package com.evnedor.amaarherosales.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Names the kind of the active connection, or gives an empty string when none is connected.
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as none.
        if (info == null || !info.isConnected()) {
            return "";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "Wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "Mobile data";
            default:
                return info.getTypeName();
        }
    }
}
