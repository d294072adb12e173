/*
 * Declares the single v4 call that lists rental addon groups, answered as a BaseResponse list in a
 * Single.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.RentAddonType
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.GET

interface RentService : BaseService {

    /**
     * The addon groups offered with a rental, each with its addons.
     */
    @GET("rent/addon-types")
    fun getAddonTypes(): Single<BaseResponse<List<RentAddonType>>>
}
