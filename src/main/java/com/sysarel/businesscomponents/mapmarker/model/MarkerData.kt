package com.sysarel.businesscomponents.mapmarker.model

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.sysarel.businesscomponents.mapmarker.MapMaker
import com.sysarel.businesscomponents.vehicle.VehicleDTO

/**
 * One vehicle marker: its icon, the map's Marker once drawn (null before), the marker logic, the
 * position it is drawn at and the vehicle.
 */
data class MarkerData(
    val icon: Bitmap?,
    var marker: Marker?,
    val mapMarker: MapMaker,
    var markerPosition: LatLng,
    val vehicleDTO: VehicleDTO
)
