/*
 * Declares the suspend config call whose Response ConfigRemoteDataSource hands to getResult, which
 * unwraps it into a Resource.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.config.FleetConfig
import retrofit2.Response
import retrofit2.http.GET

interface ConfigService : BaseService {

    /**
     * The app configuration of the instance (menu, map, card widgets, reservation rules, ...).
     */
    @GET("config")
    suspend fun getConfig(): Response<BaseResponse<FleetConfig>>
}
