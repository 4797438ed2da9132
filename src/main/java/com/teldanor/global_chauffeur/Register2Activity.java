package com.teldanor.global_chauffeur;

import androidx.appcompat.app.AppCompatActivity;

// Registration step 2; a placeholder for now.
public class Register2Activity extends AppCompatActivity {
}
