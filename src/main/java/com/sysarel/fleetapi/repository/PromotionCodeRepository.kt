/*
 * Validates a promotion code by wrapping the raw string in a PromotionCodeRequest body and sending
 * it through PromotionCodeService on the IO scheduler.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.PromotionCode
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.PromotionCodeService
import io.reactivex.Single
import javax.inject.Inject

class PromotionCodeRepository @Inject constructor(private val service: PromotionCodeService) {

    fun validatePromotionCode(promotionCode: String): Single<BaseResponse<PromotionCode>> =
        service.validatePromotionCode(PromotionCodeRequest(promotionCode)).subscribeOnIO()
}
