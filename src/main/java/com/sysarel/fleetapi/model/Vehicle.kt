package com.sysarel.fleetapi.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A vehicle of the fleet as the v4 vehicle endpoints return it, and the row of the `Vehicle`
 * table (VehicleDao). reservationState holds the numeric state (0 free, 1 not reservable,
 * 2 reserved, 3 opened); damages and fleetAddons are stored as JSON by VehicleConverters.
 */
@Parcelize
@Entity
data class Vehicle(
    @PrimaryKey
    val carId: Long,
    val locationId: Long? = null,
    val serviceType: Int? = null,
    val title: String? = null,
    val isClean: Boolean? = null,
    val isDamaged: Boolean? = null,
    val licencePlate: String? = null,
    val fuelLevel: Int? = null,
    val vehicleStateId: Int? = null,
    val hardwareId: String? = null,
    val refuelPin: String? = null,
    val vehicleTypeId: Long? = null,
    val pricingTime: String? = null,
    val pricingParking: String? = null,
    val address: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val greetSupported: Boolean? = null,
    var reservationState: Int? = null,
    val locationEnabled: Int? = null,
    val isActivatedByHardware: Boolean? = null,
    val damageDescription: String? = null,
    val damages: List<Damage>? = null,
    val fleetAddons: MutableList<FleetAddon>? = null
) : Parcelable
