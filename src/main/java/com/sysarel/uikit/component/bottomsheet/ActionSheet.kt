/*
 * Builds an action sheet on top of WunderBottomSheet: a tinted drag handle, a centered title, an
 * optional description that can act as a link, optional scrollable content, and up to two buttons
 * anchored at the bottom. Colors are read from the UI kit's color provider through a view model.
 * They are passed to the bottom sheet and also exposed as custom semantics properties on the
 * sheet's modifier. The buttons are drawn in a Box over the bottom of the content, so the content
 * column reserves bottom padding sized from the button count.
 */
package com.sysarel.uikit.component.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.model.button.ButtonSizeTextLarge
import com.sysarel.uikit.model.typography.toTextStyle

/**
 * Each key and its receiver extension let the sheet's modifier store one resolved color in the
 * semantics tree, where it can be read back by this key.
 */
val ActionSheetBackgroundColorKey = SemanticsPropertyKey<Color>("ActionSheetBackgroundColor")
var SemanticsPropertyReceiver.actionSheetBackgroundColor by ActionSheetBackgroundColorKey

val ActionSheetContentColorKey = SemanticsPropertyKey<Color>("ActionSheetContentColor")
var SemanticsPropertyReceiver.actionSheetContentColor by ActionSheetContentColorKey

val ActionSheetDragHandleColorKey = SemanticsPropertyKey<Color>("ActionSheetDragHandleColor")
var SemanticsPropertyReceiver.actionSheetDragHandleColor by ActionSheetDragHandleColorKey

val ActionSheetScrimColorKey = SemanticsPropertyKey<Color>("ActionSheetScrimColor")
var SemanticsPropertyReceiver.actionSheetScrimColor by ActionSheetScrimColorKey

@ExperimentalMaterialApi
@Composable
fun WunderActionSheet(
    state: WunderBottomSheetState,
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    onClickDescription: (() -> Unit)? = null,
    primaryButton: (@Composable () -> Unit)? = null,
    secondaryButton: (@Composable () -> Unit)? = null,
    hideable: Boolean = true,
    swipeable: Boolean = true,
    content: (@Composable () -> Unit)? = null
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions share the same model.
    val model: UiKitViewModel = viewModel()

    val uiKit by lazy { model.uiKit }

    val horizontalPadding = 16.dp
    val verticalPadding = 16.dp

    val contentColor = Color(uiKit.colorProvider.textPrimary)
    val backgroundColor = Color(uiKit.colorProvider.primarySurface)
    val dragHandleColor = Color(uiKit.colorProvider.disabledSurface)
    // Keeps the dimmer's RGB but replaces its alpha with 0.25, whatever alpha the provider
    // supplied.
    val scrimColor = Color(uiKit.colorProvider.backgroundDimmer).copy(alpha = 0.25f)

    WunderBottomSheet(
        state = state,
        modifier = modifier.semantics {
            // The same color values passed to the sheet and used for drawing are recorded here, so
            // the semantics match what is rendered.
            actionSheetBackgroundColor = backgroundColor
            actionSheetContentColor = contentColor
            actionSheetDragHandleColor = dragHandleColor
            actionSheetScrimColor = scrimColor
        },
        hasElevation = false,
        scrimColor = scrimColor,
        hideable = hideable,
        swipeable = swipeable
    ) {
        Column {
            // The drag handle is a fixed 32 by 4 dp image, centered horizontally and recolored
            // with dragHandleColor via a tint filter.
            Image(
                painter = painterResource(id = R.drawable.icon_detail_drag_handle),
                contentDescription = stringResource(id = R.string.description_wunder_action_sheet_drag_handle),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.CenterHorizontally)
                    .size(width = 32.dp, height = 4.dp),
                colorFilter = ColorFilter.tint(dragHandleColor)
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding)
                    .fillMaxWidth(),
                color = contentColor,
                textAlign = TextAlign.Center,
                style = uiKit.typographyProvider.headingSectionSemibold.toTextStyle()
            )
            // The description block is skipped entirely when description is null, even if
            // onClickDescription is set.
            description?.let {
                // Bottom padding drops to zero when content follows, because the content column
                // adds its own top padding; the click modifier is disabled without a handler and
                // shows no ripple.
                Text(
                    text = when (onClickDescription) {
                        // With a click handler, a space and an arrow character are appended,
                        // followed by a variation selector that asks for text-style rendering of
                        // the arrow.
                        null -> description
                        else -> "$description \u2197\uFE0E"
                    },
                    modifier = Modifier
                        .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding, bottom = if (content != null) 0.dp else verticalPadding)
                        .fillMaxWidth()
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, enabled = onClickDescription != null) { onClickDescription?.invoke() },
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = when (onClickDescription) {
                        // This null falls through the elvis below, so plain descriptions use
                        // bodyRegular and clickable ones use bodyLink.
                        null -> null
                        else -> uiKit.typographyProvider.bodyLink.toTextStyle()
                    } ?: uiKit.typographyProvider.bodyRegular.toTextStyle()
                )
            }
            Box {
                // Counts the supplied button slots: 0, 1 or 2.
                val buttonCount = when {
                    primaryButton == null && secondaryButton == null -> 0
                    primaryButton != null && secondaryButton != null -> 2
                    else -> 1
                }
                // Layout math uses this default button height, not the measured height of the
                // passed button composables.
                val defaultButtonSize = ButtonSizeTextLarge()
                content?.let {
                    // Leave room for the buttons drawn over the bottom of the content
                    val contentPaddingBottom: Dp = when (buttonCount) {
                        // Otherwise the space is one padding plus, for each button, its height and
                        // one padding; with 16.dp padding and a 48.dp buttonHeight, two buttons
                        // give 16 + 32 + 96 = 144.dp and one gives 80.dp.
                        0 -> 0.dp
                        else -> verticalPadding + verticalPadding * buttonCount.toFloat() + defaultButtonSize.buttonHeight * buttonCount.toFloat()
                    }
                    // Padding sits before verticalScroll, so the reserved bottom gap stays outside
                    // the scroll viewport and the buttons overlay that gap rather than the
                    // content.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(top = verticalPadding, bottom = contentPaddingBottom)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {
                        it()
                    }
                }
                secondaryButton?.let {
                    // When a primary button exists, the secondary is lifted by padding, button
                    // height and padding, which stacks it directly above the primary; otherwise it
                    // sits 16.dp from the bottom.
                    Box(Modifier.align(Alignment.BottomCenter).padding(start = horizontalPadding, end = horizontalPadding, bottom = if (primaryButton != null) verticalPadding + defaultButtonSize.buttonHeight + verticalPadding else verticalPadding)) {
                        it()
                    }
                }
                // The primary button always sits 16.dp from the bottom and is drawn last, so it is
                // on top if the two buttons overlap.
                primaryButton?.let {
                    Box(Modifier.align(Alignment.BottomCenter).padding(start = horizontalPadding, end = horizontalPadding, bottom = verticalPadding)) {
                        it()
                    }
                }
            }
        }
    }
}
