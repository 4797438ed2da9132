/*
 * Offline screen built in code from a single centered TextView. While alive it publishes itself in
 * the static act and clears it in onDestroy, so other code can finish it, or test act for null to
 * see whether it is up.
 */
package com.teldanor.Utility;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown while the device is offline; screens close it through act once back online.
 */
public class NoInternet extends AppCompatActivity {

    public static Activity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        TextView message = new TextView(this);
        message.setText("No internet connection");
        message.setGravity(Gravity.CENTER);
        setContentView(message);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static field does not keep a destroyed activity
        // reachable.
        act = null;
        super.onDestroy();
    }
}
