/*
 * Fetches vehicles through VehicleService by map bounds, by nearness to a point, or by id. Each
 * call is a suspend function wrapped in the inherited getResult.
 */
package com.sysarel.fleetapi.repository.vehicle

import com.sysarel.fleetapi.model.BoundsCoordinate
import com.sysarel.fleetapi.model.Coordinate
import com.sysarel.fleetapi.repository.base.BaseRemoteDataSource
import com.sysarel.fleetapi.service.VehicleService
import javax.inject.Inject

class VehicleRemoteDataSource @Inject constructor(
    private val service: VehicleService
) : BaseRemoteDataSource() {

    suspend fun getVehicles(boundsCoordinate: BoundsCoordinate) =
        getResult {
            // A missing southWestPoint or northEastPoint sends null for both of its lat and lon
            // instead of throwing.
            service.getVehicles(
                boundsCoordinate.southWestPoint?.lat,
                boundsCoordinate.southWestPoint?.lon,
                boundsCoordinate.northEastPoint?.lat,
                boundsCoordinate.northEastPoint?.lon
            )
        }

    suspend fun getNearestVehicles(coordinate: Coordinate) =
        getResult { service.getNearestVehicles(coordinate.lat, coordinate.lon) }

    /**
     * Both flags go to the service unchanged.
     */
    suspend fun getVehicleById(id: Long, includeFleetAddons: Boolean, forceRefresh: Boolean) =
        getResult { service.getVehicleById(id, includeFleetAddons, forceRefresh) }
}
