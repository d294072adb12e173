/*
 * Declares the single v4 call that lists points of interest, answered as a BaseResponse list in a
 * Single.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.PointOfInterest
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.GET

interface PointsOfInterestService : BaseService {

    @GET("points-of-interest")
    fun getPointsOfInterest(): Single<BaseResponse<List<PointOfInterest>>>
}
