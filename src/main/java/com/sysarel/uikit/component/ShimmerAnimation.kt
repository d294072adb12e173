/*
 * Draws a rounded placeholder whose diagonal gradient of kit surface colors sweeps repeatedly to
 * signal loading. Colors come from the shared UiKit via UiKitViewModel. An infinite transition
 * moves the gradient's end point from 0 to 1000 every 1.5 seconds, then jumps back to the start. A
 * content description is attached for accessibility.
 */
package com.sysarel.uikit.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.provider.AnimationProvider

@Composable
fun ShimmerAnimation(
    modifier: Modifier
) {
    // Resolved from the nearest ViewModelStoreOwner, so the same instance is reused across
    // recompositions.
    val model = viewModel<UiKitViewModel>()
    val uiKit by lazy { model.uiKit }

    // The order secondary, disabled, secondary puts the contrasting band in the middle of the
    // gradient.
    val colors = listOf(
        Color(uiKit.colorProvider.secondarySurface),
        Color(uiKit.colorProvider.disabledSurface),
        Color(uiKit.colorProvider.secondarySurface)
    )

    val transition = rememberInfiniteTransition()

    val transitionAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = AnimationProvider.easing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The start is fixed at (10, 10) and the end slides along the diagonal; at value 500, for
    // example, the gradient spans (10, 10) to (500, 500). Past the end, linearGradient's default
    // clamp repeats the edge color.
    val brush = Brush.linearGradient(
        colors,
        start = Offset(10f, 10f),
        end = Offset(transitionAnimation, transitionAnimation)
    )

    val description = stringResource(R.string.description_wunder_shimmer_animation)

    // A Spacer has no content, so the brush, shape and description make up the whole component,
    // and the caller's modifier decides its size.
    Spacer(
        modifier = modifier
            .background(
                brush = brush,
                shape = RoundedCornerShape(100.dp)
            )
            .semantics {
                contentDescription = description
            }
    )
}
