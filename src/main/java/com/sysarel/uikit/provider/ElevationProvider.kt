/*
 * Reads each level from one default-constructed WFElevation once, at construction, so every later
 * read returns those fields.
 */
package com.sysarel.uikit.provider

import com.sysarel.uikit.model.WFElevation

/**
 * ElevationProvider provides the elevations per level.
 */
class ElevationProvider() {
    private val elevations = WFElevation()

    val floating = elevations.floating
    val raised = elevations.raised
    val active = elevations.active
    val overlay = elevations.overlay
    val attention = elevations.attention
    val sheets = elevations.sheets
}
