/*
 * Vehicle contract read by the screens and by IconUtil. It covers identity, position, energy,
 * damages, addons, ride and reservation state, address and pricing texts, and each implementation
 * decides how these are filled.
 */
package app.vehicle

import app.model.Address
import app.vehicle.dto.VehicleDTO
import com.google.android.gms.maps.model.LatLng
import com.sysarel.fleetapi.model.Damage
import com.sysarel.fleetapi.model.FleetAddon

/**
 * A vehicle as the app's screens and the legacy client see it, whatever back end it came from.
 */
interface VehicleBase {
    val vehicleId: Long
    val typeId: Long
    val name: String?
    val position: LatLng?
    val title: String?
    val licensePlate: String?

    /** 0..1 */
    val energyLevel: Float
    /**
     * A ready-made text that may be null. It is separate from energyLevel, which
     * IconUtil.getFuelIcon turns into one of four icons.
     */
    val energyLevelPercentage: String?
    val damages: List<Damage>
    val fleetAddons: MutableList<FleetAddon>?

    /** Whether the vehicle is in a ride (its reservation is opened). */
    val isInRide: Boolean

    fun isAvailable(): Boolean
    fun isActive(): Boolean
    fun isNull(): Boolean
    /**
     * Reservation state is the only value this interface lets callers set.
     */
    fun getReservationState(): VehicleDTO.ReservationState?
    fun setReservationState(reservationState: VehicleDTO.ReservationState?)

    /** Distance in metres to a position. */
    fun getDistance(position: LatLng?): Double
    fun getAddress(): Address?
    fun getLocationId(): Long
    fun getRefuelPin(): String?
    fun isGreetSupported(): Boolean
    fun getPricingTime(): String?
    fun getPricingParking(): String?
    fun equalAttributes(abstractVehicle: VehicleBase): Boolean
}
