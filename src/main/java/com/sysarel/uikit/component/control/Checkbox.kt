/*
 * Draws a tri-state checkbox on a Canvas, taking its colors from the color provider of a shared
 * UiKitViewModel. One transition keyed on the ToggleableState drives two animated floats: how much
 * of the check is drawn, and how far it is pulled toward the centered indeterminate mark. Those
 * floats and the animated box and border colors go to drawBox and drawCheck on every frame. The
 * box and border colors are also exposed as custom semantics properties, so the drawn colors can
 * be read from the semantics tree. The caller owns the state and has to change it inside onClick.
 */
package com.sysarel.uikit.component.control

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.extension.drawBox
import com.sysarel.uikit.extension.drawCheck
import kotlin.math.floor

/**
 * Semantics key that the custom checkboxBoxColor property below is delegated to.
 */
val CheckboxBoxColorKey = SemanticsPropertyKey<Color>("CheckboxBoxColor")

/**
 *  Box color currently drawn by the checkbox.
 */
var SemanticsPropertyReceiver.checkboxBoxColor by CheckboxBoxColorKey

val CheckboxBorderColorKey = SemanticsPropertyKey<Color>("CheckboxBorderColor")

/**
 *  Border color currently drawn by the checkbox.
 */
var SemanticsPropertyReceiver.checkboxBorderColor by CheckboxBorderColorKey

/**
 * Checkbox component.
 *
 * @param state The toggleable state of the checkbox.
 * @param onClick A callback which is invoked when the checkbox is clicked.
 * @param modifier A modifier for the checkbox.
 * @param isEnabled If false, the checkbox is not clickable.
 */
@Composable
fun WunderCheckbox(
    state: ToggleableState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, and uiKit is read from it on
    // first use in each composition.
    val viewModel = viewModel<UiKitViewModel>()
    val uiKit by lazy { viewModel.uiKit }

    val defaultBoxOutAnimationDuration = remember { 100 }
    val defaultCheckAnimationDuration = remember { 100 }

    val defaultBoxSize = remember { 18.dp }
    val defaultStrokeWidth = remember { 2.dp }

    // Transition that runs the animations for the state changes.
    val transition = updateTransition(
        targetState = state,
        label = stringResource(R.string.transition_wunder_checkbox)
    )

    // Is 1 for On and Indeterminate and 0 for Off. Going Off→On, it tweens 0→1 over 100 ms. Going
    // On→Off, it holds 1 for 100 ms and then snaps to 0. Between On and Indeterminate, start and
    // target are both 1, so the spring does not move.
    val checkFraction by transition.animateFloat(
        transitionSpec = {
            when {
                // Draw the check in when coming from the unchecked state
                initialState == ToggleableState.Off -> {
                    tween(
                        durationMillis = defaultCheckAnimationDuration
                    )
                }
                // Remove the check only after the box has animated out
                targetState == ToggleableState.Off -> {
                    snap(
                        delayMillis = defaultBoxOutAnimationDuration
                    )
                }
                else -> spring()
            }
        },
        label = stringResource(R.string.transition_wunder_checkbox_check)
    ) {
        when (it) {
            ToggleableState.On -> 1f
            ToggleableState.Indeterminate -> 1f
            ToggleableState.Off -> 0f
        }
    }

    // Is 0 for On, which gives the tick shape, and 1 for Indeterminate, which gives the centered
    // mark. Off→Indeterminate snaps to 1 at once, so the check draws in already in the
    // indeterminate shape. On→Indeterminate tweens 0→1 over 100 ms, which morphs one shape into
    // the other.
    val crossCenterGravitationFraction by transition.animateFloat(
        transitionSpec = {
            when {
                // Jump straight to the target shape when coming from the unchecked state
                initialState == ToggleableState.Off -> {
                    snap()
                }
                // Keep the shape until the box has animated out
                targetState == ToggleableState.Off -> {
                    snap(
                        delayMillis = defaultBoxOutAnimationDuration
                    )
                }
                else -> tween(durationMillis = defaultCheckAnimationDuration)
            }
        },
        label = stringResource(R.string.transition_wunder_checkbox_check_shift)
    ) {
        when (it) {
            ToggleableState.On -> 0f
            ToggleableState.Indeterminate -> 1f
            ToggleableState.Off -> 0f
        }
    }

    // Because the remember has no key, this color is taken once and stays fixed across
    // recompositions.
    val checkColor = remember { Color(uiKit.colorProvider.primarySurface) }

    // The Off check comes before the enabled check. A disabled unchecked box therefore still uses
    // textNegative, and only a disabled checked or indeterminate box uses textInactive.
    val boxColor by animateColorAsState(
        targetValue = when {
            state == ToggleableState.Off -> Color(uiKit.colorProvider.textNegative)

            !isEnabled -> Color(uiKit.colorProvider.textInactive)

            else -> Color(uiKit.colorProvider.textPrimary)
        }
    )

    val colorProvider = uiKit.colorProvider

    // The border color depends only on isEnabled, never on the toggle state.
    val borderColor by animateColorAsState(
        targetValue = Color(
            if (isEnabled) colorProvider.textPrimary else colorProvider.textInactive
        )
    )

    val contentDescription = stringResource(id = R.string.description_wunder_checkbox)

    // triStateToggleable is applied before the size modifiers. The 18 dp canvas is centered inside
    // whatever size the caller's modifier gives, while the click target covers that outer area.
    Canvas(
        modifier = modifier
            .triStateToggleable(state = state, onClick = onClick, enabled = isEnabled, role = Role.Checkbox)
            .wrapContentSize(align = Alignment.Center)
            .requiredSize(defaultBoxSize)
            .semantics {
                this.contentDescription = contentDescription
                checkboxBoxColor = boxColor
                checkboxBorderColor = borderColor
            },
    ) {
        // Rounds the stroke down to whole pixels. For example, 2 dp at density 2.625 is 5.25 px,
        // which becomes 5 px.
        val strokeWidthPx = floor(defaultStrokeWidth.toPx())

        drawBox(
            boxColor = boxColor,
            borderColor = borderColor,
            strokeWidth = strokeWidthPx
        )

        // Drawn after the box, so the check appears on top of the fill and the border.
        drawCheck(
            checkColor = checkColor,
            checkFraction = checkFraction,
            crossCenterGravitationFraction = crossCenterGravitationFraction,
            strokeWidthPx = strokeWidthPx
        )
    }
}
