/*
 * Parcelable value linking a damage description to a customer, vehicle, reservation and damage
 * group, with every field nullable and defaulting to null.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DamageReport(

        val damageReportId: Long? = null,

        val customerId: Long? = null,

        val damageDescription: String? = null,

        val damageGroupId: Int? = null,

        val vehicleId: Long? = null,

        val reservationId: Long? = null) : Parcelable
