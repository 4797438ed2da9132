package com.teldanor.global_chauffeur;

import androidx.appcompat.app.AppCompatActivity;

// Passenger home screen; a placeholder for now.
public class HomeActivity extends AppCompatActivity {
}
