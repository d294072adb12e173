/*
 * Declares a Retrofit route request whose RxJava Single emits one Directions result or fails with
 * the request's error.
 */
package com.sysarel.directionsapi.service

import com.sysarel.directionsapi.model.Directions
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Route between two points. Coordinates go in the path as longitude,latitude pairs; steps=true asks
 * for the steps, which carry the intersections the route is drawn from.
 */
interface DirectionsService {

    /**
     * Retrofit fills the placeholders by name, not by argument order, so getRouteCoordinates(52.5,
     * 13.4, ...) puts 13.4 first in the path.
     */
    @GET("route/{startLongitude},{startLatitude};{endLongitude},{endLatitude}?steps=true")
    fun getRouteCoordinates(
        @Path("startLatitude") startLatitude: Double,
        @Path("startLongitude") startLongitude: Double,
        @Path("endLatitude") endLatitude: Double,
        @Path("endLongitude") endLongitude: Double
    ): Single<Directions>
}
