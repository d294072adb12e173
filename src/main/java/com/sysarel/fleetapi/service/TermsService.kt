/*
 * Retrofit endpoints that fetch the terms for a location and accept a terms version there.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Terms
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TermsService {

    /**
     * The leading slash makes this path absolute to the host and drops any path in the base URL.
     * The reply is a bare User, not a BaseResponse.
     */
    @POST("/api/prod/v3.02/accept-terms")
    fun acceptTerms(@Query("versionId") versionId: Long, @Query("locationId") locationId: Long): Single<User>

    @GET("config/locations/{locationId}/terms")
    fun getTermsForLocation(@Path("locationId") locationId: Long): Single<BaseResponse<Terms>>
}
