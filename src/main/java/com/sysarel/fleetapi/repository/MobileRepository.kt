package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.BenefitResponse
import com.sysarel.fleetapi.service.MobileService

import io.reactivex.Single

import javax.inject.Inject

/**
 * Mobile Repository
 *
 */
class MobileRepository @Inject constructor(private val service: MobileService) {

    /**
     * get Benefits
     */
    fun getBenefits(): Single<BaseResponse<BenefitResponse>> = service.getBenefits().subscribeOnIO()
}
