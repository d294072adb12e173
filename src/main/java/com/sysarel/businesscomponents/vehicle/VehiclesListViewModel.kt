/*
 * Keeps two independent requests, nearest vehicles and vehicle types, and exposes them as one
 * combined LiveData of vehicle entries. load stores the distance limit, then starts both requests.
 * Each request first posts a loading state carrying the previous data and later posts its result.
 * vehicleLiveData reacts to either source: it merges the two statuses and attaches the matching
 * type to each vehicle. Subscriptions are collected in one CompositeDisposable, which is cleared
 * when the ViewModel is cleared.
 */
package com.sysarel.businesscomponents.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.flatMap
import com.sysarel.businesscomponents.extension.map
import com.sysarel.businesscomponents.extension.toSingle
import com.sysarel.businesscomponents.extension.zip
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Coordinate
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.Vehicle
import com.sysarel.fleetapi.model.VehicleType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VehiclesListViewModel @Inject constructor(private val api: FleetAPI) : ViewModel() {

    private val vehicleList = MutableLiveData<Resource<List<VehicleDTO>>>()
    private val vehicleTypeList = MutableLiveData<Resource<List<VehicleType>>>()
    /**
     * Built lazily, so the combined stream is only wired up when a caller first reads it. Because
     * it recombines on every post from either source, partial states such as "vehicles loaded,
     * types still loading" reach observers.
     */
    val vehicleLiveData: LiveData<Resource<List<VehicleDTO>>> by lazy {
        map(zip(vehicleList, vehicleTypeList)) {
            var status = Resource.Status.SUCCESS
            var error: Throwable? = null

            // Merge the state of both resources: an error wins, the first error is kept
            flatMap(it) { resource ->
                if (status != Resource.Status.ERROR) {
                    // For example, vehicles ERROR and types SUCCESS gives ERROR, because once
                    // status is ERROR it is no longer overwritten.
                    status = resource.status
                }
                if (error == null) {
                    error = resource.error
                }
            }

            // This mutates the DTOs in place. Each vehicle gets the type whose id matches, or null
            // if the types are not loaded or none matches. If the vehicles have no data, the
            // result is an empty list rather than null.
            val list = it.first.data?.map { vehicleDTO ->
                vehicleDTO.vehicleType = it.second.data?.firstOrNull { vehicleType -> vehicleType.vehicleTypeId == vehicleDTO.vehicle.vehicleTypeId }
                vehicleDTO
            } ?: emptyList()

            when (status) {
                Resource.Status.SUCCESS -> Resource.success(list)
                Resource.Status.ERROR -> Resource.error(error, list)
                Resource.Status.LOADING -> Resource.loading(list)
            }
        }
    }
    /**
     * Read inside the request's flatMap lambda when the response arrives, not when it is
     * subscribed. A later load call therefore changes the filter applied to a pending response.
     */
    private var maxDistanceMeters: Int? = null

    private val compositeDisposable = CompositeDisposable()

    fun load(latitude: Double, longitude: Double, maxDistanceMeters: Int?, limit: Int?) {
        this.maxDistanceMeters = maxDistanceMeters

        requestVehicleTypes()
        requestVehicles(latitude, longitude, limit)
    }

    private fun requestVehicles(lat: Double, lng: Double, limit: Int?) {
        // The loading state keeps the last known list so observers can go on showing it while
        // refreshing.
        vehicleList.postValue(Resource.loading(vehicleList.value?.data))
        val single = api.vehicle
                .getNearestVehicles(Coordinate(lat.toString(), lng.toString()))
                .toSingle()
                .flatMap { resource: Resource<List<Vehicle>> ->
                    val list = resource.data
                            ?.map { VehicleDTO(it).apply { distanceTo(lat, lng) } }
                            ?.filter { maxDistanceMeters == null || it.distance < maxDistanceMeters!! }
                            ?.sortedBy { it.distance } ?: emptyList()

                    // The limit applies after sorting, so it keeps the nearest ones. For example,
                    // 12 vehicles with limit 5 gives indices 0 to 4. With limit 20, all 12 are
                    // returned.
                    return@flatMap Single.just(if (limit == null) list else {
                        if (list.size > limit) list.subList(0, limit) else list

                    })
                }
        single
                .toResource {
                    vehicleList.postValue(it)
                }.disposeWith(compositeDisposable)
    }

    private fun requestVehicleTypes() {
        vehicleTypeList.postValue(Resource.loading(vehicleTypeList.value?.data))
        api.vehicleType.vehicleTypes
                .toSingle()
                .toResource {
                    vehicleTypeList.postValue(it.data)
                }.disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending requests stops their callbacks from posting into this ViewModel
        // after it is cleared.
        compositeDisposable.clear()
    }
}
