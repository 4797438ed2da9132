package com.teldanor.global_chauffeur;

import androidx.appcompat.app.AppCompatActivity;

// Registration step 1; a placeholder for now.
public class Register1Activity extends AppCompatActivity {
}
