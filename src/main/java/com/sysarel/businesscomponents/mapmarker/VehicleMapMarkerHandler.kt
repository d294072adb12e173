/*
 * Keeps vehicle markers on a Google map in step with the fleet backend. redrawVehicleMarkers
 * fetches the vehicles inside the visible bounds together with all vehicle types and pairs each
 * vehicle with its type. handleReceiveVehicles compares the result with cachedMarkers and posts
 * one VehicleMarkerDTO of markers to add, move and remove. The observer of vehicleMarkerLiveData
 * draws them and reports back through saveVehicleMarker and deleteVehicleMarker; clicks and
 * vehicle lookups depend on that cache. destroy ends pending fetches.
 */
package com.sysarel.businesscomponents.mapmarker

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.extension.getFleetError
import com.sysarel.businesscomponents.extension.map
import com.sysarel.businesscomponents.extension.toSingle
import com.sysarel.businesscomponents.extension.zip
import com.sysarel.businesscomponents.mapmarker.model.MarkerData
import com.sysarel.businesscomponents.mapmarker.model.VehicleMarkerDTO
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.businesscomponents.vehicle.VehicleDTO
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.BoundsCoordinate
import com.sysarel.fleetapi.model.Coordinate
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.VehicleType
import com.sysarel.lib_logger.WunderLogger
import com.sysarel.payment.extension.asLiveData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class VehicleMapMarkerHandler @Inject constructor(
    private val fleetAPI: FleetAPI,
    private val log: WunderLogger
) {
    /**
     * Posted to by handleReceiveVehicles and exposed read-only as vehicleMarkerLiveData.
     */
    private val vehicleMarkerMutableLiveData = SingleLiveEvent<VehicleMarkerDTO>()
    val vehicleMarkerLiveData: LiveData<VehicleMarkerDTO> = vehicleMarkerMutableLiveData.asLiveData()

    /**
     * Holds every fetch subscription so destroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Grows only through saveVehicleMarker; handleReceiveVehicles reads it but never adds to it,
     * so an unsaved new marker is reported as new again on the next fetch.
     */
    private var cachedMarkers: MutableList<MarkerData> = mutableListOf()

    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val iconHandler = VehicleMapMarkerIconHandler()

    /**
     * Returns the Boolean from adding the subscription. A success status with non-null data
     * triggers the diff. An error status calls onError only when a FleetError can be built from
     * it. A failure of the stream itself reports a generic message.
     */
    fun redrawVehicleMarkers(
        context: Context,
        bounds: LatLngBounds,
        vehicleId: Long? = null,
        onError: (fleetError: FleetError) -> Unit = {}
    ) = compositeDisposable.add(
        getVehicles(bounds, vehicleId)
            .subscribe(
                { res ->
                    res.handleStatus(
                        success = {
                            res.data?.let { vehicleDTOs -> handleReceiveVehicles(vehicleDTOs, context) }
                        },
                        error = { errorRes ->
                            errorRes?.getFleetError(context)?.let { fleetError ->
                                onError(fleetError)
                            }
                        }
                    )
                },
                {
                    val defaultErrorMessage = context.getString(R.string.default_error_message)
                    onError(FleetError(message = defaultErrorMessage))
                }
            )
    )

    /**
     * Returns the list's add result; the same entry can be saved twice.
     */
    fun saveVehicleMarker(vehicleMarkerData: MarkerData) = cachedMarkers.add(vehicleMarkerData)

    fun deleteVehicleMarker(vehicleMarkerData: MarkerData) {
        // Removes only the first entry equal to the argument.
        cachedMarkers.remove(vehicleMarkerData)
    }

    /**
     * Falls back to false when no saved entry has this map marker or its mapMarker is null.
     */
    fun onMarkerClick(marker: Marker): Boolean = cachedMarkers.firstOrNull { it.marker == marker }?.mapMarker?.onClick() ?: false

    fun getVehicle(marker: Marker): VehicleDTO? = cachedMarkers.firstOrNull { it.marker == marker }?.vehicleDTO

    fun destroy() = compositeDisposable.dispose()

    /**
     * Uses only the cache and the fetched list, so it can be called directly with a prepared list.
     */
    internal fun handleReceiveVehicles(vehicleDTOs: List<VehicleDTO>, context: Context) {
        log.debug("Vehicle fetch successful: ${vehicleDTOs.size} vehicles")
        // Ids of all returned vehicles are collected, including inactive or position-less ones, so
        // those keep any existing marker.
        val newVehicles = mutableListOf<Long>()
        val existingMarkers = mutableListOf<MarkerData>()
        // A snapshot of the cache at the start of the diff.
        existingMarkers.addAll(cachedMarkers)
        val newMarkers = mutableListOf<MarkerData>()
        val markersToUpdate = mutableListOf<MarkerData>()
        vehicleDTOs.forEach { vehicleDTO ->
            newVehicles.add(vehicleDTO.vehicle.carId)
            // Inactive vehicles and vehicles without a position are neither added nor moved.
            if (vehicleDTO.isActive) {
                vehicleDTO.position?.let {
                    val existingMarker = existingMarkers.firstOrNull {
                        it.vehicleDTO.vehicle.carId == vehicleDTO.vehicle.carId
                    }
                    // A new entry starts with a null map Marker, which the observer is left to
                    // create.
                    if (existingMarker == null) {
                        val mapMarker = VehicleMapMarker(context, log, vehicleDTO)
                        val matchingIcon = iconHandler.getMatchingIcon(vehicleDTO, mapMarker)
                        newMarkers.add(
                            MarkerData(
                                matchingIcon,
                                null,
                                mapMarker,
                                it,
                                vehicleDTO
                            )
                        )
                    } else if (existingMarker.markerPosition != vehicleDTO.position) {
                        // The cached entry is changed in place, so the new position is stored at
                        // once. For example, car 7 cached at A and fetched at B is listed for
                        // update at B.
                        existingMarker.markerPosition = it
                        markersToUpdate.add(existingMarker)
                    }
                }
            }
        }

        // With cars 1 and 2 cached and cars 2 and 3 fetched, car 1 is removed and car 3 is added
        // if active with a position. Entries leave the cache only through deleteVehicleMarker.
        val removeMarkers = cachedMarkers.filter { !newVehicles.contains(it.vehicleDTO.vehicle.carId) }
        // postValue allows this to be called off the main thread.
        vehicleMarkerMutableLiveData.postValue(
            VehicleMarkerDTO(
                newMarkers,
                markersToUpdate,
                removeMarkers
            )
        )
    }

    /**
     * Bounds go to the API as string coordinates, southwest first, then northeast.
     */
    private fun getVehicles(
        latLngBounds: LatLngBounds,
        vehicleId: Long? = null
    ): Single<Resource<List<VehicleDTO>>> {
        // In the combined result, status and error come from the vehicle response alone. A
        // vehicle's type is the first one with the same vehicleTypeId, and it is null when none
        // matches or the types carry no data.
        return zip(
            fleetAPI.vehicle.getVehicles(
                BoundsCoordinate(
                    Coordinate(
                        latLngBounds.southwest.latitude.toString(),
                        latLngBounds.southwest.longitude.toString()
                    ),
                    Coordinate(
                        latLngBounds.northeast.latitude.toString(),
                        latLngBounds.northeast.longitude.toString()
                    )
                ),
                vehicleId),
            getVehicleTypes()
        )
            // pairs each vehicle with its vehicle type
            .map { (vehicles, vehicleTypes) ->
                Resource(
                    vehicles.status,
                    vehicles.data?.map { vehicle ->
                        VehicleDTO(vehicle, vehicleTypes.data?.firstOrNull { it.vehicleTypeId == vehicle.vehicleTypeId })
                    },
                    vehicles.error
                )
            }
            .toSingle()
    }

    /**
     * Passes the API's vehicle type LiveData through unchanged.
     */
    private fun getVehicleTypes(): LiveData<Resource<List<VehicleType>>> {
        return fleetAPI.vehicleType.vehicleTypes
    }
}
