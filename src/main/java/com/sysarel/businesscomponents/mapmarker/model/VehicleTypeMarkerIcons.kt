package com.sysarel.businesscomponents.mapmarker.model

import android.graphics.Bitmap

/**
 * The rendered marker icons of one vehicle type, by state (active or not) and energy bucket
 * (25, 50, 75, 100); null until rendered.
 */
data class VehicleTypeMarkerIcons(
    val vehicleTypeId: Long,
    var activeEnergyLevel25: Bitmap? = null,
    var activeEnergyLevel50: Bitmap? = null,
    var activeEnergyLevel75: Bitmap? = null,
    var activeEnergyLevel100: Bitmap? = null,
    var defaultEnergyLevel25: Bitmap? = null,
    var defaultEnergyLevel50: Bitmap? = null,
    var defaultEnergyLevel75: Bitmap? = null,
    var defaultEnergyLevel100: Bitmap? = null
)
