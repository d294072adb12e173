/*
 * Groups the five body text styles, each a TypographyStyle, into one value.
 */
package com.sysarel.uikit.model.typography

data class BodyTypography(
    val bodySemibold: TypographyStyle,
    val bodyRegular: TypographyStyle,
    val bodyItalic: TypographyStyle,
    val bodyLink: TypographyStyle,
    val bodyTabular: TypographyStyle
)
