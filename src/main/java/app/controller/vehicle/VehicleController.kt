/*
 * Loads vehicles from FleetAPI and turns them into VehicleDTO values returned as RxJava Singles.
 * getVehicles pairs the vehicle request for a map area with a vehicle-type request. It hands the
 * received types to the injected persistence controller and reduces both outcomes to one status.
 * The Single then emits only the vehicle list.
 */
package app.controller.vehicle

import androidx.lifecycle.LiveData

import app.vehicle.dto.VehicleDTO
import app.vehicle.dto.VehicleTypeDTO

import com.google.android.gms.maps.model.LatLngBounds
import com.sysarel.businesscomponents.extension.flatMap
import com.sysarel.businesscomponents.extension.map
import com.sysarel.businesscomponents.extension.toSingle
import com.sysarel.businesscomponents.extension.zip
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.model.BoundsCoordinate
import com.sysarel.fleetapi.model.Coordinate
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.VehicleType

import io.reactivex.Single

import javax.inject.Inject

class VehicleController @Inject constructor(
    private val fleetAPI: FleetAPI,
    private val vehicleTypesPersistenceController: PersistenceController<VehicleTypeDTO>
) {

    /**
     * This is a getter, so each access starts a new vehicle-type request instead of reusing one
     * LiveData.
     */
    private val vehicleTypes: LiveData<Resource<List<VehicleType>>>
        get() = fleetAPI.vehicleType.getVehicleTypes()

    @JvmOverloads
    fun getVehicles(latLngBounds: LatLngBounds, vehicleId: Long? = null): Single<List<VehicleDTO>> =
        fleetAPI.vehicle.getVehicles(
            boundsCoordinate = BoundsCoordinate(
                southWestPoint = Coordinate(
                    lat = latLngBounds.southwest.latitude.toString(),
                    lon = latLngBounds.southwest.longitude.toString()
                ),
                northEastPoint = Coordinate(
                    lat = latLngBounds.northeast.latitude.toString(),
                    lon = latLngBounds.northeast.longitude.toString()
                )
            ),
            vehicleId = vehicleId
        )
            .zip(vehicleTypes)
            .map { resources ->
                // The combined status is the first non-successful status of both resources
                var status = Resource.Status.SUCCESS
                var error: Throwable? = null
                resources.flatMap {
                    if (it.status != Resource.Status.SUCCESS) {
                        status = it.status
                        error = it.error
                    }
                }
                // Types are saved whenever they arrived, even when the vehicle request did not
                // succeed.
                resources.second.data?.let { types ->
                    vehicleTypesPersistenceController.saveAllEntities(types.map { vehicleType -> VehicleTypeDTO(vehicleType) })
                }
                // This is null when the vehicle resource carried no data, and the combined status
                // still decides which Resource wraps it.
                val vehicles = resources.first.data?.map { vehicle -> VehicleDTO(vehicle) }
                when (status) {
                    Resource.Status.SUCCESS -> Resource.success(vehicles)
                    Resource.Status.ERROR -> Resource.error(error, vehicles)
                    Resource.Status.LOADING -> Resource.loading(vehicles)
                }
            }
            .toSingle()
            .flatMap {
                // Unwraps the resource so that the Single emits only its data list.
                Single.just(it.data)
            }

    @JvmOverloads
    fun getVehicleById(
        id: Long,
        vehicleRequestParams: VehicleRequestParams = VehicleRequestParams()
    ): Single<VehicleDTO> = fleetAPI.vehicle.getVehicleById(
        id = id,
        includeFleetAddons = vehicleRequestParams.includeFleetAddons,
        forceRefresh = vehicleRequestParams.forceRefresh
    )
        .toSingle()
        .map { VehicleDTO(it.data) }


    /**
     * Both flags default to false, so getVehicleById(id) asks for no fleet addons and forces no
     * refresh.
     */
    data class VehicleRequestParams(
        val includeFleetAddons: Boolean = false,
        val forceRefresh: Boolean = false
    )
}
