/*
 * Broadcast receiver that, on every broadcast it receives, checks the active network through the
 * application context and passes the result to the one static listener. Only one listener can be
 * set at a time, and with none set the broadcast is ignored. Screens can also call isConnected
 * directly.
 */
package com.teldanor.global_chauffeur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener set through MyApplication.setConnectivityListener when connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null)
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
    }

    /** Whether the active network is connected. */
    public static boolean isConnected() {
        // Uses MyApplication's context rather than the receiver's, so no Context argument is
        // needed, but MyApplication must already exist.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network, for example in airplane mode, the result is false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
