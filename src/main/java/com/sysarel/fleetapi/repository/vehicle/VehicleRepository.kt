/*
 * Builds the vehicle LiveData. The area read and the single-vehicle read go through cachedResource
 * backed by VehicleDao; the nearest-vehicles read is emitted straight from the network. Each
 * network answer is a BaseResponse whose data holds the vehicles.
 */
package com.sysarel.fleetapi.repository.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.sysarel.fleetapi.model.BoundsCoordinate
import com.sysarel.fleetapi.model.Coordinate
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.Vehicle
import com.sysarel.fleetapi.persistence.dao.VehicleDao
import com.sysarel.fleetapi.repository.base.cachedResource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Vehicles from the back end. The vehicles of the visible map area replace the stored ones, so the
 * table always holds the last area loaded; a single vehicle is stored on its own.
 */
class VehicleRepository @Inject constructor(
    private val remoteDataSource: VehicleRemoteDataSource,
    private val dao: VehicleDao
) {

    /**
     * The vehicles in the area. A vehicleId (e.g. the user's current vehicle) is added to them
     * when it lies outside the area.
     */
    @JvmOverloads
    fun getVehicles(boundsCoordinate: BoundsCoordinate, vehicleId: Long? = null): LiveData<Resource<List<Vehicle>>> =
        cachedResource(
            databaseQuery = { dao.getAll() },
            networkCall = {
                val result = remoteDataSource.getVehicles(boundsCoordinate)
                val vehicles = result.data?.data
                if (result.status == Resource.Status.SUCCESS && vehicles != null &&
                    vehicleId != null && vehicles.none { it.carId == vehicleId }
                ) {
                    // This second call is made only when the area call succeeded with a list that
                    // lacks vehicleId. If it fails, its data is null and the area list alone is
                    // kept.
                    val extra = remoteDataSource.getVehicleById(vehicleId, false, false).data?.data
                    // E.g. area [7, 9] with vehicleId 12 gives [7, 9, 12] when 12 is found and [7,
                    // 9] otherwise; either way the result is a success, which deleteAndInsert then
                    // stores.
                    Resource.success(if (extra != null) vehicles + extra else vehicles)
                } else {
                    // Unwraps the BaseResponse so cachedResource gets the list itself. A failed
                    // call keeps its error and leaves the table as it was; a success without a
                    // list also falls to cachedResource's error branch.
                    Resource(result.status, vehicles, result.error)
                }
            },
            saveCallResult = { vehicles -> dao.deleteAndInsert(vehicles) }
        )

    /**
     * The vehicles near a point as the back end orders them; not stored, as they are not the
     * map's area.
     */
    fun getNearestVehicles(coordinate: Coordinate): LiveData<Resource<List<Vehicle>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            val result = remoteDataSource.getNearestVehicles(coordinate)
            // Only this one answer follows the loading state, because no database source is added;
            // status and error are carried over, and the data is unwrapped from the BaseResponse.
            emit(Resource(result.status, result.data?.data, result.error))
        }

    /**
     * includeFleetAddons and forceRefresh only shape the request. The stored row is read by id,
     * and a null data leaves that row untouched.
     */
    fun getVehicleById(id: Long, includeFleetAddons: Boolean, forceRefresh: Boolean): LiveData<Resource<Vehicle>> =
        cachedResource(
            databaseQuery = { dao.getById(id) },
            networkCall = { remoteDataSource.getVehicleById(id, includeFleetAddons, forceRefresh) },
            saveCallResult = { response -> response.data?.let { dao.save(it) } }
        )
}
