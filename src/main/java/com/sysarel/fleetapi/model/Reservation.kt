package com.sysarel.fleetapi.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sysarel.fleetapi.model.base.DefaultV3ErrorResponse
import kotlinx.parcelize.Parcelize

/**
 * A reservation as the legacy v3 reservation endpoints return it (with the inline v3 error
 * fields), and the row of the `Reservation` table (ReservationDao). Times are epoch seconds.
 */
@Parcelize
@Entity
data class Reservation(
    @PrimaryKey
    val reservationId: Int? = null,
    val serviceType: ServiceType? = null,
    val carId: Int? = null,
    val cost: Double? = null,
    val drivenDistance: Int? = null,
    val licencePlate: String? = null,
    val startAddress: String? = null,
    val endAddress: String? = null,
    val userId: Int? = null,
    val isParkModeEnabled: Boolean? = null,
    val damageDescription: String? = null,
    val usageTime: Long? = null,
    val parkTime: Long? = null,
    val bonusMetersUsed: Int? = null,
    val bonusCashUsed: Int? = null,
    val hardwareAuth: Int? = null,
    val hardwareId: String? = null,
    val reservationState: ReservationState? = null,
    val currencyCode: String? = null,
    val openPin: String? = null,
    val fuelCardPin: String? = null,
    val endTime: Long? = null,
    val startTime: Long? = null,
    val openCallSuccessful: Boolean? = null,
    val openCallSuccessfulTime: Long? = null,
    val closeCallSuccessful: Boolean? = null,
    val closeCallSuccessfulTime: Long? = null,
    val currencySymbol: String? = null,
    override val code: Int? = null,
    override val error: String? = null,
    override val key: String? = null
) : DefaultV3ErrorResponse(code, error, key), Parcelable
