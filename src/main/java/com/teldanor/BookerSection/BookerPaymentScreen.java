package com.teldanor.BookerSection;

import androidx.appcompat.app.AppCompatActivity;

// Booker payment screen; a placeholder for now.
public class BookerPaymentScreen extends AppCompatActivity {
}
