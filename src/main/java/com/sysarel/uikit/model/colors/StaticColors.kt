package com.sysarel.uikit.model.colors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a set of static colors used in the user interface.
 *
 * @property primarySurface The color for the primary surface.
 * @property secondarySurface The color for the secondary surface.
 * @property tertiarySurface The color for the tertiary surface.
 * @property disabledSurface The color for disabled surfaces.
 * @property textPrimary The color for primary text.
 * @property textSecondary The color for secondary text.
 * @property textNegative The color for negative text.
 * @property textInactive The color for inactive text.
 * @property backgroundDimmer The color for the background dimmer.
 */
@Parcelize
data class StaticColors(
    val primarySurface: String,
    val secondarySurface: String,
    val tertiarySurface: String,
    val disabledSurface: String,
    val textPrimary: String,
    val textSecondary: String,
    val textNegative: String,
    val textInactive: String,
    val backgroundDimmer: String
) : Parcelable
