/*
 * Lists locations through a property whose getter builds a new IO-scheduled Single on every read;
 * the list comes bare, not wrapped in BaseResponse.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.Location
import com.sysarel.fleetapi.service.LocationService
import io.reactivex.Single
import javax.inject.Inject

class LocationRepository @Inject constructor(private val service: LocationService) {

    val locations: Single<List<Location>>
        get() = service.getLocations().subscribeOnIO()
}
