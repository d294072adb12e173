/*
 * Holds one territory as a Parcelable data class whose code, error and key overrides are also
 * passed up to DefaultV3ErrorResponse.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import com.sysarel.fleetapi.model.base.DefaultV3ErrorResponse
import kotlinx.parcelize.Parcelize

/**
 * Polygons alone is mutable and defaults to an empty list, while triggers and every other field
 * default to null.
 */
@Parcelize
data class Territory(
    val territoryId: Int? = null,
    val title: String? = null,
    var polygons: List<Polygon> = listOf(),
    val type: TerritoryType? = null,
    val headline: String? = null,
    val descShort: String? = null,
    val descLong: String? = null,
    val color: String? = null,
    val triggers: List<Trigger>? = null,
    val iconUrl: String? = null,
    override val code: Int? = null,
    override val error: String? = null,
    override val key: String? = null
) : DefaultV3ErrorResponse(code, error, key), Parcelable
