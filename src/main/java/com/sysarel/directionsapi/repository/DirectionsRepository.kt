/*
 * Wraps DirectionsService, turning its Directions response into a flat list of Location points,
 * with the call subscribed on the io scheduler.
 */
package com.sysarel.directionsapi.repository

import com.sysarel.directionsapi.model.Directions
import com.sysarel.directionsapi.model.Location
import com.sysarel.directionsapi.service.DirectionsService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Directions calls; the request runs on the io scheduler, so callers only choose where to observe.
 */
class DirectionsRepository(private val service: DirectionsService) {

    /**
     * The route's points in driving order: every intersection of every step of every leg.
     */
    fun getRouteCoordinates(
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double
    ): Single<List<Location>> =
        service.getRouteCoordinates(startLatitude, startLongitude, endLatitude, endLongitude)
            .map { it.toLocations() }
            .subscribeOn(Schedulers.io())

    /**
     * Each intersection location is read as [longitude, latitude], so index 1 becomes the
     * latitude. For example, [13.4, 52.5] gives Location(52.5, 13.4). A location with fewer than
     * two values throws, and a route with no legs or steps gives an empty list.
     */
    private fun Directions.toLocations(): List<Location> =
        route.legs.flatMap { leg -> leg.steps }
            .flatMap { step -> step.intersections }
            .map { intersection -> Location(intersection.location[1], intersection.location[0]) }
}
