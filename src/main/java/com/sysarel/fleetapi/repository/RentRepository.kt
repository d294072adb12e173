/*
 * Fetches the rent add-on types through RentService as a Single that subscribes on the IO
 * scheduler.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.RentAddonType
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.RentService
import io.reactivex.Single
import javax.inject.Inject

class RentRepository @Inject constructor(private val service: RentService) {

    fun getAddonTypes(): Single<BaseResponse<List<RentAddonType>>> = service.getAddonTypes().subscribeOnIO()
}
