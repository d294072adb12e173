/*
 * Declares the v4 call that checks a promotion code. The request body type comes from the
 * repository package, and the verdict arrives inside a BaseResponse.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.PromotionCode
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.repository.PromotionCodeRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionCodeService : BaseService {

    /**
     * Checks a promotion code; valid tells whether it can be used, and the plans and location
     * it is linked to come with it.
     */
    @POST("promotion-codes/validate")
    fun validatePromotionCode(@Body request: PromotionCodeRequest): Single<BaseResponse<PromotionCode>>
}
