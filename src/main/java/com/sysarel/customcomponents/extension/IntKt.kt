/*
 * Colour lightness test on packed ARGB ints, callable from Java as IntKt.isLightColor(color).
 */
@file:JvmName("IntKt")

package com.sysarel.customcomponents.extension

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * A colour counts as light when its relative luminance is above one half, so dark content reads
 * well on it (white gives 1.0, black 0.0, pure red about 0.21).
 */
fun @receiver:ColorInt Int.isLightColor(): Boolean =
    ColorUtils.calculateLuminance(this) > LIGHT_LUMINANCE_THRESHOLD

/**
 * A luminance of exactly 0.5 counts as dark, since the test is strictly greater.
 */
private const val LIGHT_LUMINANCE_THRESHOLD = 0.5
