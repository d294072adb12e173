package com.sysarel.uikit.model.colors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a color scheme for interaction states of the UI.
 *
 * @property interaction The color for interactive elements.
 * @property textOnInteraction The color for text on interactive areas.
 * @property interactionInactive The color for interactive elements in an inactive state.
 * @property interactionBg The background color for interactive areas.
 * @property interactionBgSelected The background color for selected interactive areas.
 * @property interactionPressed The color for interactive elements in a pressed state.
 */
@Parcelize
data class InteractionColors(
    val interaction: String,
    val textOnInteraction: String,
    val interactionInactive: String,
    val interactionBg: String,
    val interactionBgSelected: String,
    val interactionPressed: String
) : Parcelable
