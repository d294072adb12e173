/*
 * Stand-in for Google Play services' fused location (play-services-location, which asks Google
 * Play services' app for the device's position): whether a request's sources can give positions
 * (at least one of them is switched on in the device's settings).
 */
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return "LocationAvailability[isLocationAvailable: " + available + "]";
    }
}
