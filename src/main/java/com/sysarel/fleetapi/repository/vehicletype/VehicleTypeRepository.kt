/*
 * Serves vehicle types from VehicleTypeDao through cachedResource, with a property form of the
 * same read for Java callers.
 */
package com.sysarel.fleetapi.repository.vehicletype

import androidx.lifecycle.LiveData
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.VehicleType
import com.sysarel.fleetapi.persistence.dao.VehicleTypeDao
import com.sysarel.fleetapi.repository.base.cachedResource
import javax.inject.Inject

/**
 * Vehicle types from the back end, stored so that markers and lists can be drawn from the last
 * known types when the request fails.
 */
class VehicleTypeRepository @Inject constructor(
    private val remoteDataSource: VehicleTypeRemoteDataSource,
    private val dao: VehicleTypeDao
) {

    /**
     * A BaseResponse with null data saves an empty list rather than skipping the save.
     */
    fun getVehicleTypes(): LiveData<Resource<List<VehicleType>>> = cachedResource(
        databaseQuery = { dao.getAll() },
        networkCall = { remoteDataSource.getVehicleTypes() },
        saveCallResult = { response -> dao.save(response.data.orEmpty()) }
    )

    /**
     * Same as getVehicleTypes(), for callers reading it as a property.
     */
    val vehicleTypes: LiveData<Resource<List<VehicleType>>>
        /**
         * Each read of the property builds a new LiveData and so starts a new network call; keep
         * the result instead of reading the property twice.
         */
        @JvmName("vehicleTypes") get() = getVehicleTypes()
}
