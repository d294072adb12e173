package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An extra that can be booked with a vehicle when it is opened; its id goes into
 * ReservationRequestBody.bookFleetAddons.
 */
@Parcelize
data class FleetAddon(
    val fleetAddonId: Long,
    val title: String? = null,
    val price: String? = null
) : Parcelable
