package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A known damage of a vehicle.
 */
@Parcelize
data class Damage(
    val damageId: Long? = null,
    val damageDescription: String? = null
) : Parcelable
