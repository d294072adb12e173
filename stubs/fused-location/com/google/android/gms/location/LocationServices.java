/*
 * Stand-in for Google Play services' fused location (play-services-location, which asks Google
 * Play services' app for the device's position): the entry points. API is the location API a
 * GoogleApiClient (the served play-services-base) connects to; its client connects to the
 * device's LocationManager (see LocationApiClient). The clients read the position from the
 * framework (see FusedLocationProviderClient).
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API =
        new Api<>("LocationServices.API", new LocationApiClient.Builder(), new Api.ClientKey<LocationApiClient>());

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
