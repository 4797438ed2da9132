package com.teldanor.global_chauffeur;

import androidx.appcompat.app.AppCompatActivity;

// Profile screen; a placeholder for now.
public class ProfileActivity extends AppCompatActivity {
}
