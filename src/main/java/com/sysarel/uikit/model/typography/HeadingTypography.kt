/*
 * Groups six heading styles, two each for page, section and subsection level, into one value.
 */
package com.sysarel.uikit.model.typography

data class HeadingTypography(
    val pageHeading1: TypographyStyle,
    val pageHeading2: TypographyStyle,
    val sectionHeading1: TypographyStyle,
    val sectionHeading2: TypographyStyle,
    val subSectionHeading1: TypographyStyle,
    val subSectionHeading2: TypographyStyle
)
