package com.sysarel.fleetapi.model

/**
 * The visible map area, given by its south-west and north-east corners.
 */
data class BoundsCoordinate(
    val southWestPoint: Coordinate? = null,
    val northEastPoint: Coordinate? = null
)
