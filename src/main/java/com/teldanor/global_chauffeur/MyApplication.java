package com.teldanor.global_chauffeur;

import android.app.Application;

/**
 * Keeps the application instance for ConnectivityReceiver and hands it the screen listening for
 * connectivity changes.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
