/*
 * Declares the suspend vehicle-types call whose Response VehicleTypeRemoteDataSource hands to
 * getResult.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.VehicleType
import com.sysarel.fleetapi.model.base.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

interface VehicleTypeService : BaseService {

    @GET("vehicle-types")
    suspend fun getVehicleTypes(): Response<BaseResponse<List<VehicleType>>>
}
