/*
 * Declares the v3 locations call; like other v3 calls it answers a bare list rather than a
 * BaseResponse wrapper.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Location
import com.sysarel.fleetapi.service.BaseService.Companion.V3
import io.reactivex.Single
import retrofit2.http.GET

interface LocationService : BaseService {

    /**
     * The cities/business locations with their latest terms.
     */
    @GET("${V3}locations")
    fun getLocations(): Single<List<Location>>
}
