package com.sysarel.directionsapi.model

/**
 * One point of a route, taken from an intersection's location, which the server sends as
 * [longitude, latitude].
 */
data class Location(val latitude: Double, val longitude: Double)
