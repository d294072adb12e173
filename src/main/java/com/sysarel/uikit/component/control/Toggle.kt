/*
 * Draws a switch on a Canvas from two animated values, the thumb's x offset and the track color.
 * Both are tweened over 100 ms toward targets chosen from checked and enabled, and the colors come
 * from the UiKitViewModel's uiKit.
 */
package com.sysarel.uikit.component.control

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.UiKitViewModel

internal val ToggleTrackColorKey = SemanticsPropertyKey<Color>("ToggleTrackColor")
internal var SemanticsPropertyReceiver.toggleTrackColor by ToggleTrackColorKey

/**
 * Toggle (switch) component: a 40x24 dp pill track with a round thumb that sits at the start when
 * off and at the end when on.
 *
 * @param checked Whether the toggle is on.
 * @param onCheckedChanged Called with the requested new value when the toggle is clicked.
 * @param enabled If false, the toggle is not clickable and is drawn in the inactive color.
 * @param modifier A modifier for the toggle.
 */
@Composable
fun WunderToggle(
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Resolved from the nearest ViewModelStoreOwner, so all toggles under one owner share a single
    // UiKitViewModel.
    val uiKitViewModel: UiKitViewModel = viewModel()
    val uiKit by lazy { uiKitViewModel.uiKit }

    val animationTime = remember { 100 }
    val trackWidth = remember { 40.dp }
    val trackHeight = remember { 24.dp }
    val thumbPadding = remember { 2.dp }
    // 24 − 2 × 2 gives a 20 dp thumb, leaving 2 dp of track around it.
    val thumbSize = trackHeight - thumbPadding * 2

    // Off targets 0 dp; on targets 40 − 24 = 16 dp, which is the track length left once a 24 dp
    // square is set aside for the thumb.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) trackWidth - trackHeight else 0.dp,
        animationSpec = tween(durationMillis = animationTime),
    )

    val trackColor by animateColorAsState(
        targetValue = when {
            !checked -> Color(uiKit.colorProvider.disabledSurface)
            !enabled -> Color(uiKit.colorProvider.textInactive)
            else -> Color(uiKit.colorProvider.textPrimary)
        },
        animationSpec = tween(durationMillis = animationTime),
    )
    val thumbColor = Color(uiKit.colorProvider.textNegative)

    // wrapContentSize lets requiredSize keep the track at 40x24 dp, centered, even when the
    // modifier imposes other bounds, while toggleable, applied earlier, makes the whole outer area
    // clickable.
    Canvas(
        modifier = modifier
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChanged,
            )
            .wrapContentSize(Alignment.Center)
            .requiredSize(width = trackWidth, height = trackHeight)
            .semantics { toggleTrackColor = trackColor },
    ) {
        val radius = trackHeight.toPx() / 2
        drawRoundRect(color = trackColor, cornerRadius = CornerRadius(radius, radius))
        // The center x is the offset plus half the track height, 12 dp when off and 28 dp when on,
        // so the 10 dp radius stops 2 dp short of either end; y is the middle of the track.
        drawCircle(
            color = thumbColor,
            radius = thumbSize.toPx() / 2,
            center = Offset((thumbOffset + trackHeight / 2).toPx(), radius),
        )
    }
}
