/*
 * Builds its whole content in code as one button with no layout resource. Tapping it starts
 * BookerPaxDashboardActivity on top, so Back returns here.
 */
package com.teldanor.BookerSection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Booker's passenger list; for now its only control opens the dashboard.
 */
public class BookerPassengerListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btnDashboard = new Button(this);
        btnDashboard.setText("Open dashboard");
        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BookerPassengerListActivity.this, BookerPaxDashboardActivity.class));
            }
        });
        // The button itself becomes the content view, sized to its text rather than filling the
        // screen.
        setContentView(btnDashboard, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
