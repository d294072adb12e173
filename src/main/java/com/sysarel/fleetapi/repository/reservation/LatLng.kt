/*
 * Parcelable latitude and longitude pair, used as an optional user position.
 */
package com.sysarel.fleetapi.repository.reservation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(
    val lat: Double,
    val lon: Double
): Parcelable
