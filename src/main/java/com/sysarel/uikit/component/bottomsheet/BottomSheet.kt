package com.sysarel.uikit.component.bottomsheet

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.UiKitViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

val BottomSheetBackgroundColorKey = SemanticsPropertyKey<Color>("BottomSheetBackgroundColor")
var SemanticsPropertyReceiver.bottomSheetBackgroundColor by BottomSheetBackgroundColorKey

val BottomSheetElevationKey = SemanticsPropertyKey<Dp>("BottomSheetElevation")
var SemanticsPropertyReceiver.bottomSheetElevation by BottomSheetElevationKey

/**
 * Displays a bottom sheet
 *
 * Usage example:
 * ```
 * // Initialize state only once per bottom sheet and use it multiple places, e.g. from a
 * // ViewModel during creation or from a bottom sheet top level composable.
 * val bottomSheetState = rememberWunderBottomSheetState()
 * ...
 * // All parameters except the state are optional
 * WunderBottomSheet(
 *  state = bottomSheetState,
 *  modifier = Modifier.testTag("bottomSheet123"),
 *  peakHeight = 48.dp,
 *  hasElevation = false,
 *  scrimColor = Color.DarkGray,
 *  hideable = false,
 *  swipeable = true,
 *  content = {
 *      // Your content goes here, i.e. a col representing the actual sheet
 *  }
 * )
 * ```
 *
 * @param state The underlying bottom sheet state
 * @param modifier The modifier for the container holding the bottom sheet
 * @param peakHeight A partial expanded peak state of the bottom sheet
 * @param hasElevation Controls whether the bottom sheet has a shadow
 * @param scrimColor The overlay background color, configured automatically by default,
 * see [Scrim]
 * @param hideable Controls whether it must be possible to hide the bottom sheet
 * @param swipeable Controls whether the bottom sheet may be swiped
 * @param content The actual sheet content
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("DEPRECATION")
@Composable
fun WunderBottomSheet(
    state: WunderBottomSheetState,
    modifier: Modifier = Modifier,
    peakHeight: Dp? = null,
    hasElevation: Boolean = true,
    scrimColor: Color = Color.Unspecified,
    hideable: Boolean = true,
    swipeable: Boolean = true,
    content: @Composable () -> Unit
) {
    val viewModel = viewModel<UiKitViewModel>()
    val uiKit by lazy { viewModel.uiKit }
    val coroutineScope = rememberCoroutineScope()

    // Tapping the scrim hides the sheet only when it is hideable. Otherwise the tap does nothing.
    Scrim(
        color = scrimColor,
        alpha = state.getCurrentFraction(),
        onDismiss = { if (hideable) coroutineScope.launch { state.hide() } },
    )

    // The status bar inset is applied to the outer box, so the measured max height already
    // excludes it.
    val boxModifier = if (UiKit.IS_SYSTEM_BAR_PADDING_ENABLED) {
        modifier.statusBarsPadding()
    } else {
        modifier
    }

    BoxWithConstraints(
        modifier = boxModifier
    ) {
        val colorProvider = uiKit.colorProvider
        val background = Color(colorProvider.primarySurface)
        // The height is captured once from the first constraints and kept across recompositions,
        // so a later change in the available height does not move the anchors.
        val sheetMaxHeight = remember { mutableStateOf(constraints.maxHeight.toFloat()) }
        val elevationProvider = uiKit.elevationProvider
        // The shadow animates to zero while the sheet rests at the fully hidden offset.
        val elevation = animateDpAsState(
            targetValue = if (state.offset.value != sheetMaxHeight.value && hasElevation) {
                elevationProvider.sheets
            } else {
                0.dp
            }
        )
        // Offsets are measured from the top of the box, so 0 is fully expanded and sheetMaxHeight
        // pushes the sheet fully below the visible area. For example, with a max height of 2000 px
        // and a 48 dp peak at density 2, PEAK sits at 1904.
        // Without a peak height PEAK resolves to 0f, and EXPANDED, the later entry, keeps that key.
        val anchors = mapOf(
            (peakHeight?.let { sheetMaxHeight.value - LocalDensity.current.run { it.toPx() } } ?: 0f) to BottomSheetState.PEAK,
            0f to BottomSheetState.EXPANDED,
            (if (hideable) {
                sheetMaxHeight.value
            } else {
                // HIDDEN sits 1 px below the lowest shown anchor: PEAK, or EXPANDED without a
                // peak height.
                peakHeight?.let { sheetMaxHeight.value - LocalDensity.current.run { it.toPx() - 1 } }
                    ?: 1f
            }) to BottomSheetState.HIDDEN,
        )
        val sheetModifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(x = 0, y = state.offset.value.roundToInt()) }
            .swipeable(
                state = state,
                anchors = anchors,
                orientation = Orientation.Vertical,
                enabled = swipeable,
                resistance = null,
            ).semantics {
                // The colour and elevation are exposed as semantics so tests can read them from
                // the node.
                bottomSheetBackgroundColor = background
                bottomSheetElevation = elevation.value
            }.then(
                if (swipeable) {
                    // Nested scrolling is tied to the same anchors, so scrolling the content can
                    // also drag the sheet. It is left out when swiping is off.
                    Modifier.nestedScroll(connection = state.getNestedScrollConnection(anchors))
                } else {
                    Modifier
                }
            )
        Surface(
            modifier = sheetModifier,
            color = background,
            elevation = elevation.value,
        ) {
            // The navigation bar inset goes inside the surface, so the sheet's background still
            // extends beneath the bar.
            val columnModifier = if (UiKit.IS_SYSTEM_BAR_PADDING_ENABLED) {
                Modifier.navigationBarsPadding()
            } else {
                Modifier
            }
            Column(modifier = columnModifier) {
                content()
            }
        }
    }
}
