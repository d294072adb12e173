/*
 * Stand-in for Google Play services' fused location (play-services-location, which asks Google
 * Play services' app for the device's position): receives the position updates and availability
 * changes of a request.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
