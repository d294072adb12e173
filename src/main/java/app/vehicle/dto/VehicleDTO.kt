/*
 * Adapts a nullable fleet Vehicle to VehicleBase, and every accessor reads through it with safe
 * calls. A missing vehicle or field falls back to null or to a sentinel: -1 ids, 0 energy, or an
 * empty damage list. Reservation state is kept as an Int on the vehicle and converted to and from
 * the ReservationState enum. Distances go through Android Location objects, and attribute equality
 * compares Gson JSON of the wrapped vehicles.
 */
package app.vehicle.dto

import android.location.Location
import android.location.LocationManager
import app.model.Address
import app.vehicle.VehicleBase
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.sysarel.businesscomponents.util.FleetFormat
import com.sysarel.fleetapi.model.Damage
import com.sysarel.fleetapi.model.FleetAddon
import com.sysarel.fleetapi.model.Vehicle

class VehicleDTO(val vehicle: Vehicle? = null) : VehicleBase {

    /**
     * These integer codes are what vehicle.reservationState holds; getReservationState and
     * setReservationState convert between the code and the enum.
     */
    enum class ReservationState(val state: Int) {
        RESERVATION_STATE_FREE(0),
        RESERVATION_STATE_NOT_RESERVABLE(1),
        RESERVATION_STATE_RESERVED(2),
        RESERVATION_STATE_OPENED(3)
    }

    companion object {
        /**
         * Used as the fallback for vehicleId and getLocationId; isNull checks carId against it.
         */
        const val CAR_ID_INVALID: Long = -1
    }

    enum class VehicleTypeId(val vehicleId: Long) {
        VEHICLE_TYPE_ID_MISSING(-1)
    }

    override val vehicleId: Long
        get() = vehicle?.carId ?: CAR_ID_INVALID

    override val typeId: Long
        get() = vehicle?.vehicleTypeId ?: VehicleTypeId.VEHICLE_TYPE_ID_MISSING.vehicleId

    override val name: String?
        get() = vehicle?.licencePlate

    override val position: LatLng?
        get() {
            val lat = vehicle?.lat
            val lon = vehicle?.lon
            return if(lat != null && lon != null) LatLng(lat, lon ) else null
        }

    override val title: String?
        get() = vehicle?.title

    override val licensePlate: String?
        get() = vehicle?.licencePlate

    /**
     * Turns fuelLevel into a fraction, for example 75 becomes 0.75, which is the form
     * VehicleTypeDTO.getMarkerEnergyLevelIndicatorUrl scales by its step count. It yields 0 when
     * the vehicle or fuelLevel is null.
     */
    override val energyLevel: Float
        get() = vehicle?.fuelLevel?.div(
            100f
        ) ?: 0f

    override val energyLevelPercentage: String?
        get() = vehicle?.fuelLevel?.let { FleetFormat.formatEnergyLevel(it) }

    /**
     * Only code 1 counts as unavailable; a null vehicle or null state compares unequal to 1 and so
     * reports available.
     */
    override fun isAvailable(): Boolean {
        return vehicle?.reservationState != ReservationState.RESERVATION_STATE_NOT_RESERVABLE.state
    }

    /**
     * True only for codes 2 (reserved) or 3 (opened); a null vehicle gives false.
     */
    override fun isActive(): Boolean {
        if (!isAvailable()) return false
        return vehicle?.reservationState == ReservationState.RESERVATION_STATE_OPENED.state || vehicle?.reservationState == ReservationState.RESERVATION_STATE_RESERVED.state
    }

    /**
     * With a null vehicle, carId reads as null rather than -1, so this returns false; only an
     * explicit carId of -1 returns true.
     */
    override fun isNull(): Boolean {
        return vehicle?.carId == CAR_ID_INVALID
    }

    override fun getReservationState(): ReservationState? {
        // Null vehicle, null state, code 1 or any other code such as 7 all map to NOT_RESERVABLE,
        // so this never returns null.
        return when (vehicle?.reservationState) {
            ReservationState.RESERVATION_STATE_FREE.state -> ReservationState.RESERVATION_STATE_FREE
            ReservationState.RESERVATION_STATE_OPENED.state -> ReservationState.RESERVATION_STATE_OPENED
            ReservationState.RESERVATION_STATE_RESERVED.state -> ReservationState.RESERVATION_STATE_RESERVED
            else -> ReservationState.RESERVATION_STATE_NOT_RESERVABLE
        }
    }

    override fun setReservationState(reservationState: ReservationState?) {
        // Does nothing when the vehicle is null; a null argument stores a null code.
        vehicle?.reservationState = reservationState?.state
    }

    /**
     * Throws IllegalArgumentException through latLngDistance when this vehicle lacks lat or lon or
     * the argument is null.
     */
    override fun getDistance(position: LatLng?): Double {
        return latLngDistance(this.position, position).toDouble()
    }

    override val damages: List<Damage>
        get() = vehicle?.damages ?: emptyList()

    override fun getAddress(): Address? {
        val address = vehicle?.address
        val zipCode = vehicle?.zipCode
        val city = vehicle?.city
        // Returns an Address only when all three parts are present; any missing part gives null.
        return if (address!= null && zipCode != null && city != null) Address(address, zipCode, city) else null
    }

    override val fleetAddons: MutableList<FleetAddon>?
        get() = vehicle?.fleetAddons

    override fun getLocationId(): Long {
        return vehicle?.locationId ?: CAR_ID_INVALID
    }

    override fun getRefuelPin(): String? {
        return vehicle?.refuelPin
    }

    override fun isGreetSupported(): Boolean {
        // Comparing with true maps a null flag to false.
        return vehicle?.greetSupported == true
    }

    override fun getPricingTime(): String? {
        return vehicle?.pricingTime
    }

    override fun getPricingParking(): String? {
        return vehicle?.pricingParking
    }

    override fun equalAttributes(abstractVehicle: VehicleBase): Boolean {
        // Casts the argument to VehicleDTO, so any other VehicleBase implementation throws
        // ClassCastException. Two null vehicles both serialize to "null" and count as equal.
        return Gson().toJson(vehicle) == Gson().toJson((abstractVehicle as VehicleDTO).vehicle)
    }

    /**
     * Tells whether this vehicle is currently in a ride, i.e. its reservation is opened
     * @return true if this vehicle is in a ride, false otherwise
     */
    override val isInRide: Boolean
        get() = vehicle?.reservationState == ReservationState.RESERVATION_STATE_OPENED.state


    /**
     * Rejects a null position before building Location objects; the provider string only labels
     * them and plays no part in the result.
     */
    private fun latLngDistance(pos1: LatLng?, pos2: LatLng?): Int {
        if (pos1 == null || pos2 == null) {
            throw IllegalArgumentException("None of the locations can be null")
        }
        val loc1 = Location(LocationManager.NETWORK_PROVIDER)
        loc1.latitude = pos1.latitude
        loc1.longitude = pos1.longitude

        val loc2 = Location(LocationManager.NETWORK_PROVIDER)
        loc2.latitude = pos2.latitude
        loc2.longitude = pos2.longitude

        // distanceTo gives metres as a float; toInt drops the fraction, for example 152.8 becomes
        // 152.
        return loc1.distanceTo(loc2).toInt()
    }
}
