package com.sysarel.uikit.component.listitem

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.component.ShimmerAnimation
import com.sysarel.uikit.component.control.WunderCheckbox
import com.sysarel.uikit.component.control.WunderRadioButton
import com.sysarel.uikit.model.typography.toTextStyle

/**
 * Custom component for the wunder fleet design system. This item
 * shows a label and a subline with an optional radio button or
 * checkbox on the left side.
 * The background color changes while the item is pressed.
 *
 * @param modifier the [Modifier] to be applied to this list item
 * @param onClickCheckbox called when this list item is clicked
 * @param onClickRadioButton called when this list item is clicked
 * @param label the value of the label text, optional
 * @param subline the value of the subline text below the label, optional
 * @param isEnabled if the control icon is enabled - necessary to set the correct colors
 * @param isLoading if the list item currently loads data
 * @param showDivider if a [Divider] should be show at the bottom boundary of the list item
 */
@Suppress("FunctionName")
@Composable
fun WunderListItemControl(
    modifier: Modifier = Modifier,
    onClickCheckbox: (() -> Unit)? = null,
    onClickRadioButton: ((Boolean) -> Unit)? = null,
    label: String? = null,
    subline: String? = null,
    isRadioButtonSelected: Boolean? = null,
    checkboxState: ToggleableState? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    showDivider: Boolean = true,
) {
    val viewModel = viewModel<UiKitViewModel>()
    // Deferred with lazy so the view model's uiKit is read only when a color or text style first
    // needs it during composition.
    val uiKit by lazy { viewModel.uiKit }
    val source = remember {
        MutableInteractionSource()
    }
    val isPressed = source.collectIsPressedAsState()
    // Pressing swaps the primary surface for the disabled surface. With indication set to null
    // below, this color change is the only press feedback.
    val backgroundColor = animateColorAsState(
        if (isPressed.value) Color(uiKit.colorProvider.disabledSurface)
        else Color(uiKit.colorProvider.primarySurface)
    )
    val contentColor = animateColorAsState(
        if (isEnabled) Color(uiKit.colorProvider.textPrimary)
        else Color(uiKit.colorProvider.textInactive)
    )

    // Keyed on the selection state and both callbacks so the lambda never invokes a stale callback
    // or negates an old selection. When both controls are given, one click fires both callbacks.
    val onClick: () -> Unit = remember(isRadioButtonSelected, onClickRadioButton, checkboxState, onClickCheckbox) {
        {
            if (isRadioButtonSelected != null) {
                // The radio callback receives the toggled value, so a selected item reports false
                // and an unselected one reports true.
                onClickRadioButton?.invoke(!isRadioButtonSelected)
            }

            if (checkboxState != null) {
                onClickCheckbox?.invoke()
            }
        }
    }

    // Exposes the current animated colors as semantics properties so tests can read the pressed
    // and enabled colors. The remember key is the State object, whose identity does not change, so
    // each run reads the latest value.
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(backgroundColor, contentColor) {
        {
            listItemBackgroundColorKey = backgroundColor.value
            listItemContentColorKey = contentColor.value
        }
    }
    Surface(
        modifier = modifier
            .clickable(
                interactionSource = source,
                indication = null,
                enabled = isEnabled && !isLoading,
                onClick = onClick
            )
            .semantics(properties = semanticsProperties),
        color = backgroundColor.value,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .padding(16.dp) // 16 perimeter
            ) {
                // If null, the space will not allocate space
                checkboxState?.let { checkboxState ->
                    if (isLoading) {
                        ControlLoading()
                    } else {
                        WunderCheckbox(
                            state = checkboxState,
                            onClick = onClickCheckbox ?: {},
                            modifier = Modifier
                                .padding(3.dp), // will add on to the 16 perimeter
                            isEnabled = isEnabled
                        )
                    }
                }
                // If null, the space will not allocate space
                isRadioButtonSelected?.let { isSelected ->

                    if (isLoading) {
                        ControlLoading()
                    } else {
                        WunderRadioButton(
                            isSelected = isSelected,
                            onClick = onClickRadioButton ?: {},
                            modifier = Modifier
                                .padding(2.dp),
                            isEnabled = isEnabled
                        )
                    }
                }

                // While loading, the 24dp shimmer replaces the control, which is narrower once its
                // own 2 or 3dp padding is counted, so the gap grows from 8dp to 12dp to keep the
                // label roughly in line.
                val startPadding = animateDpAsState(if (isLoading) 12.dp else 8.dp)
                // padding from control element to the label text
                Column(
                    modifier = Modifier
                        .padding(start = startPadding.value)
                        .weight(1f),
                ) {
                    label?.let {
                        if (isLoading) {
                            ShimmerAnimation(
                                modifier = Modifier.size(width = 194.dp, height = 16.dp)
                            )
                        } else {
                            Text(
                                text = it,
                                color = contentColor.value,
                                style = uiKit.typographyProvider.bodySemibold.toTextStyle(),
                            )
                        }
                    }
                    // If null, the space above will not allocate space
                    subline?.let {
                        // The top gap depends only on whether a label exists and on the loading
                        // state, so it is remembered with exactly those keys. Without a label, the
                        // subline sits flush at the top.
                        val sublineModifier = remember(label, isLoading) {
                            Modifier.padding(
                                // only add padding if label is not null!
                                top = if (label != null) {
                                    // Text carries its own line spacing, so the shimmer boxes use
                                    // half the gap to match the spacing of the loaded text.
                                    if (isLoading) 4.dp else 8.dp
                                } else 0.dp
                            )
                        }

                        if (isLoading) {
                            // The shimmer box is 107 by 16dp, shorter than the 194dp label
                            // shimmer, so the placeholder looks like a short second line.
                            ShimmerAnimation(
                                modifier = sublineModifier.size(width = 107.dp, height = 16.dp)
                            )
                        } else {
                            Text(
                                text = it,
                                modifier = sublineModifier,
                                color = contentColor.value,
                                style = uiKit.typographyProvider.bodyRegular.toTextStyle(),
                            )
                        }
                    }
                }

            }
            if (showDivider) {
                val context = LocalContext.current
                Divider(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp) // 16 perimeter
                        .semantics {
                            // The divider gets a localized description so accessibility services
                            // and tests can find it.
                            contentDescription = context.getString(R.string.description_wunder_divider)
                        },
                    color = Color(uiKit.colorProvider.secondarySurface),
                    thickness = 2.dp,
                )
            }
        }
    }
}

@Composable
private fun ControlLoading() {
    // Stands in for either control while loading. Its 24dp size keeps the row height close to that
    // of the loaded state.
    ShimmerAnimation(
        modifier = Modifier.size(size = 24.dp)
    )
}
