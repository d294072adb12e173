/*
 * Wraps a fleet Vehicle and its optional VehicleType into display-ready values: formatted
 * distance, energy level, fuel icon, address and map position. Most derived values are lazy and
 * cached on first read, so distanceTo must run before formattedDistance is read, and vehicleType
 * must be set before the title or image are read.
 */
package com.sysarel.businesscomponents.vehicle

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.util.FleetFormat
import com.sysarel.fleetapi.model.Vehicle
import com.sysarel.fleetapi.model.VehicleType
import kotlin.math.roundToInt

class VehicleDTO(val vehicle: Vehicle, var vehicleType: VehicleType? = null) {

    companion object {
        private const val QUARTER = 25
        private const val RESERVATION_STATE_NOT_RESERVABLE = 1
    }

    /**
     * Meters from the last distanceTo call; stays 0.0 until then.
     */
    var distance = 0.0
        private set

    val formattedDistance by lazy { FleetFormat.formatMeters(distance.roundToInt()) }

    val vehicleTypeTitle by lazy { vehicleType?.title ?: "" }

    val imageURL by lazy { vehicleType?.detailViewImageURL }

    val energyLevel by lazy { FleetFormat.formatEnergyLevel(vehicle.fuelLevel ?: 0) }

    val address by lazy { "${vehicle.address}\n${vehicle.zipCode} ${vehicle.city}" }

    val fuelIcon: Int by lazy {
        val drawableIds = listOf(
                R.drawable.icon_detail_power_1_primary,
                R.drawable.icon_detail_power_2_primary,
                R.drawable.icon_detail_power_3_primary,
                R.drawable.icon_detail_power_4_primary
        )
        // Null fuel counts as 0; for example 60 gives 59/25 = 2 (third icon), 100 gives 3, and 0
        // gives 0 because integer division truncates toward zero.
        val drawablePosition = (vehicle.fuelLevel.let { it ?: 0 }.minus(1)).div(QUARTER)
        // Levels above 100 give an index past the list and fall back to the last icon.
        if (drawablePosition in 0..(drawableIds.size - 1)) {
            drawableIds[drawablePosition]
        } else {
            drawableIds[drawableIds.size - 1]
        }
    }

    /**
     * A null reservation state also counts as active.
     */
    val isActive: Boolean
        get() = vehicle.reservationState != RESERVATION_STATE_NOT_RESERVABLE

    val position: LatLng?
        get() {
            // Null unless both coordinates are present.
            return vehicle.lat?.let { lat ->
                vehicle.lon?.let { lng ->
                    LatLng(lat.toDouble(), lng.toDouble())
                }
            }
        }

    fun distanceTo(latitude: Double, longitude: Double): Double {
        val location = Location("network").apply {
            // A missing coordinate is taken as 0.0, so the measurement still runs.
            this.latitude = vehicle.lat?.toDouble() ?: 0.0
            this.longitude = vehicle.lon?.toDouble() ?: 0.0
        }
        val compareTo = Location("network").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        distance = location.distanceTo(compareTo).toDouble()
        return distance
    }

}
