package com.teldanor.Location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Passes location fixes from the GPS provider, or else the network provider, to a
 * LocationUpdateListener.
 */
public class LocationHelper implements LocationListener {

    private final Context context;
    private final LocationManager locationManager;
    private LocationUpdateListener listener;
    /** The dashboard's MY_PERMISSION_ACCESS_FINE_LOCATION, which its onRequestPermissionsResult handles. */
    private static final int REQUEST_FINE_LOCATION = 2;
    /** Asked once per helper, so a refusal does not bring the request back on every resume. */
    private boolean permissionAsked;

    public LocationHelper(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationUpdateListener(LocationUpdateListener listener) {
        this.listener = listener;
    }

    /** Reports the last known fix, if any, then every fix at most once a second and after 5 m. */
    public void startUpdates() {
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            provider = LocationManager.GPS_PROVIDER;
        else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            provider = LocationManager.NETWORK_PROVIDER;
        if (!permitted && !permissionAsked && context instanceof Activity) {
            permissionAsked = true;
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
        }
        if (!permitted || provider == null) {
            listener.onFailure();
            return;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null)
            onLocationChanged(last);
        locationManager.requestLocationUpdates(provider, 1000, 5, this, Looper.getMainLooper());
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.onLocationUpdated(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    // Abstract before API 30, so kept for older devices.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
