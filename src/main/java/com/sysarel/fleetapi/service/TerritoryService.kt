/*
 * Declares two v3 territory reads: the business area with its zones, and the territories that
 * carry incentives. Both answer a bare list rather than a BaseResponse wrapper.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Territory
import com.sysarel.fleetapi.service.BaseService.Companion.V3
import io.reactivex.Single
import retrofit2.http.GET

interface TerritoryService : BaseService {

    /**
     * The business area and the zones inside it (no parking, low speed, ...).
     */
    @GET("${V3}territories")
    fun getTerritories(): Single<List<Territory>>

    /**
     * The territories with an incentive: their triggers say what ending a rental there earns.
     */
    @GET("${V3}territories/incentives")
    fun getIncentiveTerritories(): Single<List<Territory>>
}
