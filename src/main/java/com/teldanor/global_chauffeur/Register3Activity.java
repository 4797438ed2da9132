package com.teldanor.global_chauffeur;

import androidx.appcompat.app.AppCompatActivity;

// Registration step 3; a placeholder for now.
public class Register3Activity extends AppCompatActivity {
}
