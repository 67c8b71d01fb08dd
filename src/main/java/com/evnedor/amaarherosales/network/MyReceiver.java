/*
 * Shows a long "No Internet Connection" toast when a broadcast arrives and the connectivity status
 * text is empty.
 */
package com.evnedor.amaarherosales.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = NetworkUtil.getConnectivityStatusString(context);
        // Only an empty status string counts as offline; any other text shows nothing.
        if (status.isEmpty()) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
}
