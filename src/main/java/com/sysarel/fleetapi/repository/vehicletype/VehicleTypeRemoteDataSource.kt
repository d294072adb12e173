/*
 * Puts VehicleTypeService.getVehicleTypes behind getResult, turning its Response or failure into a
 * Resource for VehicleTypeRepository.
 */
package com.sysarel.fleetapi.repository.vehicletype

import com.sysarel.fleetapi.repository.base.BaseRemoteDataSource
import com.sysarel.fleetapi.service.VehicleTypeService
import javax.inject.Inject

class VehicleTypeRemoteDataSource @Inject constructor(
    private val service: VehicleTypeService
) : BaseRemoteDataSource() {

    suspend fun getVehicleTypes() = getResult { service.getVehicleTypes() }
}
