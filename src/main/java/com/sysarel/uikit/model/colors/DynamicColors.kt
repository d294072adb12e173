package com.sysarel.uikit.model.colors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a set of dynamic colors.
 *
 * @property interactionColors The colors related to interactions.
 * @property statusColors The colors related to status.
 */
@Parcelize
data class DynamicColors(
    val interactionColors: InteractionColors,
    val statusColors: StatusColors
) : Parcelable
