/*
 * Stand-in for Google Play services' fused location (com.google.android.gms.location,
 * play-services-location, which asks Google Play services' app for the device's position): a
 * request for position updates, with the interval the app wants them at, the fastest it accepts,
 * and the priority that picks the sources (high accuracy: satellites and network).
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    /** The default: the network source only. */
    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 60 * 60 * 1000L;
    /** Unset: the same as the interval. */
    private long fastestInterval = -1;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        }
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("illegal fastest interval: " + millis);
        }
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // Any int is taken here; the real class throws IllegalArgumentException for a value that
        // is not one of its priority constants.
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** Never more than the interval. */
    public long getFastestInterval() {
        return fastestInterval < 0 ? interval : Math.min(fastestInterval, interval);
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "Request[priority " + priority + ", interval " + interval + "ms, fastest " + getFastestInterval() + "ms]";
    }
}
