package com.sysarel.businesscomponents.mapmarker.model

/**
 * One diff of the vehicle markers: markers to add, markers to move (their position already
 * updated) and markers to remove.
 */
data class VehicleMarkerDTO(
    val newMarkers: List<MarkerData>,
    val markersToUpdate: List<MarkerData>,
    val removeMarkers: List<MarkerData>
)
