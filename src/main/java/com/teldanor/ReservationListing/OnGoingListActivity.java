package com.teldanor.ReservationListing;

import androidx.appcompat.app.AppCompatActivity;

// Ongoing reservations list; a placeholder for now.
public class OnGoingListActivity extends AppCompatActivity {
}
