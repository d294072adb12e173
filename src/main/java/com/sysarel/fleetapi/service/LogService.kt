/*
 * Declares the v3 app-start log call. Position and user go as query parameters, and the answer is
 * a DefaultV3Response rather than a BaseResponse.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.base.DefaultV3Response
import com.sysarel.fleetapi.service.BaseService.Companion.V3
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface LogService : BaseService {

    /**
     * Records an app start at a position; userId is left out when nobody is signed in.
     */
    @POST("${V3}log/app-open")
    fun trackAppOpen(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("userId") userId: Long?
    ): Single<DefaultV3Response>
}
