/*
 * Holds the two caption text styles, semibold and regular, as one value.
 */
package com.sysarel.uikit.model.typography

data class CaptionTypography(
    val captionSemibold: TypographyStyle,
    val captionRegular: TypographyStyle
)
