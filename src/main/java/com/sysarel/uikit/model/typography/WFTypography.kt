/*
 * Groups the heading, body and caption text styles into one typography set.
 */
package com.sysarel.uikit.model.typography

data class WFTypography(
    val heading: HeadingTypography,
    val body: BodyTypography,
    val caption: CaptionTypography,
)
