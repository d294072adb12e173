package com.sysarel.fleetapi.model

/**
 * A point as the vehicle queries send it: latitude and longitude as decimal text.
 */
data class Coordinate(
    val lat: String,
    val lon: String
)
