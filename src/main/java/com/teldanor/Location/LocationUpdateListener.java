package com.teldanor.Location;

/**
 * Receives the fixes of LocationHelper, or onFailure when no location can be had.
 */
public interface LocationUpdateListener {

    void onLocationUpdated(String latitude, String longitude);

    void onFailure();
}
