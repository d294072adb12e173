/*
 * Caches marker bitmaps per vehicle type, with one slot for each pair of active state and fuel
 * band, and returns either the cached bitmap or a newly rendered and stored one. getMatchingIcon
 * picks the set for the type, getExistingIcon reads the slot and getNewIcon fills it, so both must
 * map the same inputs to the same slot.
 */
package com.sysarel.businesscomponents.mapmarker

import android.graphics.Bitmap
import com.sysarel.businesscomponents.mapmarker.model.VehicleTypeMarkerIcons
import com.sysarel.businesscomponents.vehicle.VehicleDTO

class VehicleMapMarkerIconHandler {

    /**
     * Holds one entry per vehicle type id. Only getNewIcon adds entries, and none are removed.
     */
    private val vehicleTypeMarkerIcons = mutableListOf<VehicleTypeMarkerIcons>()

    fun getMatchingIcon(vehicleDTO: VehicleDTO, mapMarker: MapMaker): Bitmap? {
        // A vehicle without a type is matched under id 0L, which is also the id getNewIcon gives
        // to a set it creates for that vehicle.
        val iconSet = vehicleTypeMarkerIcons.firstOrNull { it.vehicleTypeId == vehicleDTO.vehicleType?.vehicleTypeId ?: 0L }
        // When no set matches, getNewIcon receives null, then creates and registers the set
        // itself.
        return iconSet?.run {
            getExistingIcon(this, vehicleDTO) ?: getNewIcon(this, vehicleDTO, mapMarker)
        } ?: getNewIcon(iconSet, vehicleDTO, mapMarker)
    }

    private fun getExistingIcon(iconSet: VehicleTypeMarkerIcons, vehicleDTO: VehicleDTO): Bitmap? {
        // Bands: above 75 reads the 100 slot, 51 to 75 the 75 slot, 26 to 50 the 50 slot, and 25
        // or less the 25 slot, with a missing level counted as 0. For example, 60 on an active
        // vehicle gives activeEnergyLevel75. A null result means that slot has not been rendered
        // yet.
        val fuelLevel = vehicleDTO.vehicle.fuelLevel ?: 0
        val isActive = vehicleDTO.isActive
        return when {
            fuelLevel > 75 && isActive -> iconSet.activeEnergyLevel100
            fuelLevel > 50 && isActive -> iconSet.activeEnergyLevel75
            fuelLevel > 25 && isActive -> iconSet.activeEnergyLevel50
            fuelLevel <= 25 && isActive -> iconSet.activeEnergyLevel25
            fuelLevel > 75 && isActive.not() -> iconSet.defaultEnergyLevel100
            fuelLevel > 50 && isActive.not() -> iconSet.defaultEnergyLevel75
            fuelLevel > 25 && isActive.not() -> iconSet.defaultEnergyLevel50
            else -> iconSet.defaultEnergyLevel25
        }
    }

    /**
     * Stores the bitmap from mapMarker in the slot getExistingIcon would read for these inputs,
     * then returns it.
     */
    private fun getNewIcon(iconSet: VehicleTypeMarkerIcons?, vehicleDTO: VehicleDTO, mapMarker: MapMaker) = mapMarker.getBitmapBlocking().apply {
        val iconSetNonNullable = iconSet ?: VehicleTypeMarkerIcons(vehicleDTO.vehicleType?.vehicleTypeId ?: 0L)
        val fuelLevel = vehicleDTO.vehicle.fuelLevel ?: 0
        val isActive = vehicleDTO.isActive
        when {
            fuelLevel > 75 && isActive -> iconSetNonNullable.activeEnergyLevel100 = this
            fuelLevel > 50 && isActive -> iconSetNonNullable.activeEnergyLevel75 = this
            fuelLevel > 25 && isActive -> iconSetNonNullable.activeEnergyLevel50 = this
            fuelLevel <= 25 && isActive -> iconSetNonNullable.activeEnergyLevel25 = this
            fuelLevel > 75 && isActive.not() -> iconSetNonNullable.defaultEnergyLevel100 = this
            fuelLevel > 50 && isActive.not() -> iconSetNonNullable.defaultEnergyLevel75 = this
            fuelLevel > 25 && isActive.not() -> iconSetNonNullable.defaultEnergyLevel50 = this
            else -> iconSetNonNullable.defaultEnergyLevel25 = this
        }

        // A new set is appended only after its slot is filled.
        if (iconSet == null)
            vehicleTypeMarkerIcons.add(iconSetNonNullable)
    }
}
