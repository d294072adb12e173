/*
 * Draws a radio button as a Compose Canvas of fixed 20dp size, whose ring colour and stroke width
 * animate with the enabled and selected flags. Colours come from the UiKit held by a view model.
 * The current colour and stroke width are written as custom semantics properties beside the
 * content description, so they can be read from the semantics tree. Clicks go through selectable,
 * which reports the inverse of the shown state to the caller.
 */
package com.sysarel.uikit.component.control

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.extension.drawCycle
import com.sysarel.uikit.extension.drawRadio

/**
 * Custom semantics key for the ring colour, filled from the animated colour in the semantics block
 * below.
 */
internal val RadioButtonColorKey = SemanticsPropertyKey<Color>("RadioButtonColor")
internal var SemanticsPropertyReceiver.radioButtonColor by RadioButtonColorKey

internal val RadioButtonStrokeWidthKey = SemanticsPropertyKey<Dp>("RadioButtonStrokeWidth")
internal var SemanticsPropertyReceiver.radioButtonStrokeWidth by RadioButtonStrokeWidthKey

@Composable
fun WunderRadioButton(
    isSelected: Boolean,
    onClick: (Selected: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    val uiKitViewModel: UiKitViewModel = viewModel()
    val uiKit by lazy { uiKitViewModel.uiKit }

    val selectionAnimationTime = remember { 100 }
    val radioButtonSize: Dp = remember { 20.dp }

    // A disabled button never shows as selected, even when isSelected is true; this value also
    // feeds selectable's selected flag.
    val showSelected: Boolean = isEnabled && isSelected
    val strokeWidthState = animateDpAsState(
        targetValue = when {
            // The ring grows from 2dp to 6dp when shown selected, over the 100 ms tween.
            showSelected -> 6
            else -> 2
        }.dp,
        animationSpec = tween(
            durationMillis = selectionAnimationTime,
        ),
    )
    val strokeWidth by strokeWidthState

    val colorState = animateColorAsState(
        targetValue = when {
            // The colour uses the default animation spec, not the 100 ms tween used for the
            // stroke.
            isEnabled.not() -> Color(uiKit.colorProvider.textInactive)
            else -> Color(uiKit.colorProvider.textPrimary)
        },
    )
    val color: Color by colorState
    // Remembered without keys, so the fill colour is read once, on first composition.
    val fillColor: Color = remember { Color(uiKit.colorProvider.textNegative) }
    val description: String = stringResource(R.string.description_wunder_radio_button)

    val role: Role = Role.RadioButton
    // For example, enabled and selected calls onClick(false); when disabled, selectable's enabled
    // flag blocks the click.
    val onSelect: () -> Unit = remember(onClick, showSelected) { { onClick(showSelected.not()) } }
    val mergeDescendants: Boolean = false
    // wrapContentSize before requiredSize centres the 20dp drawing inside whatever size the
    // caller's modifier gives.
    val sizedModifierCenter: Modifier = modifier.selectable(
        enabled = isEnabled,
        selected = showSelected,
        onClick = onSelect,
        role = role,
    ).wrapContentSize(Alignment.Center)
        .requiredSize(radioButtonSize)

    // Keyed on the animation states so the animated values are read lazily inside the blocks
    val semanticsBlock: SemanticsPropertyReceiver.() -> Unit =
        remember(
            description,
            colorState,
            strokeWidthState,
        ) {
            {
                contentDescription = description
                radioButtonColor = color
                radioButtonStrokeWidth = strokeWidth
            }
        }
    val semanticsModifier: Modifier = sizedModifierCenter.semantics(
        mergeDescendants = mergeDescendants,
        properties = semanticsBlock,
    )

    val drawBlock: DrawScope.() -> Unit = remember(
        fillColor,
        radioButtonSize,
        colorState,
        strokeWidthState,
    ) {
        {
            drawCycle(fillColor, radioButtonSize)
            // The animated values are read inside the draw lambda, so animation frames redraw
            // without recomposing; drawRadio's output paints over drawCycle's.
            drawRadio(color, strokeWidth, radioButtonSize)
        }
    }

    Canvas(
        modifier = semanticsModifier,
        onDraw = drawBlock,
    )
}
