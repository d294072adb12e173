/*
 * Retrofit endpoint that fetches plans and passes, wrapped in BaseResponse and emitted once
 * through an RxJava Single.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.BenefitResponse
import io.reactivex.Single
import retrofit2.http.GET

interface MobileService {

    @GET("mobile/plans-passes")
    fun getBenefits(): Single<BaseResponse<BenefitResponse>>
}
