/*
 * Holds shared Compose animation specs so that offset, float and size transitions all run for the
 * same 300 ms with the same easing curve.
 */
package com.sysarel.uikit.provider

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object AnimationProvider {

    const val DURATION_IN_MS = 300

    /**
     * Control points (0.42, 0) and (0.58, 1) mirror each other about the midpoint, so motion
     * starts slowly, speeds up, then slows again at the end.
     */
    val easing = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)

    val tweenIntOffsetAnimation: FiniteAnimationSpec<IntOffset> =
        tween(durationMillis = DURATION_IN_MS, easing = easing)

    val tweenFloatAnimation: FiniteAnimationSpec<Float> =
        tween(durationMillis = DURATION_IN_MS, easing = easing)

    val tweenSizeAnimation: FiniteAnimationSpec<IntSize> =
        tween(durationMillis = DURATION_IN_MS, easing = easing)
}
