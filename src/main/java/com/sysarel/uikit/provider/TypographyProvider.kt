/*
 * Exposes named text styles by reading each one, on every access, from the WFTypography set
 * through init. Nothing is cached, so a later init call changes what every getter returns.
 */
package com.sysarel.uikit.provider

import com.sysarel.uikit.model.typography.TypographyStyle
import com.sysarel.uikit.model.typography.WFTypography

class TypographyProvider {
    /**
     * Every getter reads through the lateinit field, so any access before init throws
     * UninitializedPropertyAccessException.
     */
    val headingPageSemibold: TypographyStyle
        get() = typography.heading.pageHeading1
    val headingPageRegular: TypographyStyle
        get() = typography.heading.pageHeading2
    val headingSectionSemibold: TypographyStyle
        get() = typography.heading.sectionHeading1
    val headingSectionRegular: TypographyStyle
        get() = typography.heading.sectionHeading2
    val headingSubSectionSemibold: TypographyStyle
        get() = typography.heading.subSectionHeading1
    val headingSubSectionRegular: TypographyStyle
        get() = typography.heading.subSectionHeading2
    val bodySemibold: TypographyStyle
        get() = typography.body.bodySemibold
    val bodyRegular: TypographyStyle
        get() = typography.body.bodyRegular
    val bodyItalic: TypographyStyle
        get() = typography.body.bodyItalic
    val bodyLink: TypographyStyle
        get() = typography.body.bodyLink
    val bodyTabular: TypographyStyle
        get() = typography.body.bodyTabular
    val captionSemibold: TypographyStyle
        get() = typography.caption.captionSemibold
    val captionRegular: TypographyStyle
        get() = typography.caption.captionRegular

    private lateinit var typography: WFTypography

    /**
     * This is internal, so only this module can set or replace the source, and the last call wins.
     */
    internal fun init(typography: WFTypography) {
        this.typography = typography
    }
}
