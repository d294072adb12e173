/*
 * Swipeable state for a bottom sheet that starts hidden and moves between hidden, peak and
 * expanded anchors. A nested-scroll connection hands vertical drags and flings from inner
 * scrollable content to the sheet, before or after the content uses them. expand, peak and hide
 * animate with the shared tween, and getCurrentFraction turns swipe progress into a 0-to-1 value.
 */
package com.sysarel.uikit.component.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import com.sysarel.uikit.provider.AnimationProvider

@ExperimentalMaterialApi
class WunderBottomSheetState : SwipeableState<BottomSheetState>(BottomSheetState.HIDDEN) {

  internal fun getNestedScrollConnection(anchors: Map<Float, BottomSheetState>): NestedScrollConnection =
    object : NestedScrollConnection {
      override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.toFloat() < 0 && source == NestedScrollSource.Drag) {
          performDrag(available.toFloat()).toOffset()
        } else Offset.Zero

      override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.Drag) {
          // Drag the content left over, in either direction, moves the sheet, such as pulling down
          // once a list is at its top.
          performDrag(available.toFloat()).toOffset()
        } else Offset.Zero

      override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling = Offset(available.x, available.y).toFloat()
        // An upward fling is taken whole while the offset exceeds the smallest anchor key; with no
        // anchors that bound is 0.
        return if (toFling < 0 && offset.value > (anchors.keys.minOrNull() ?: 0f)) {
          performFling(velocity = toFling)
          available
        } else Velocity.Zero
      }

      override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Leftover fling velocity always settles the sheet and is reported as fully consumed.
        performFling(velocity = Offset(available.x, available.y).toFloat())
        return available
      }

      private fun Float.toOffset(): Offset = Offset(x = 0f, y = this)

      private fun Offset.toFloat(): Float = this.y
    }

  suspend fun expand() = animateTo(BottomSheetState.EXPANDED, AnimationProvider.tweenFloatAnimation)

  suspend fun peak() = animateTo(BottomSheetState.PEAK, AnimationProvider.tweenFloatAnimation)

  suspend fun hide() = animateTo(BottomSheetState.HIDDEN, AnimationProvider.tweenFloatAnimation)

  /**
   * Fraction from the previous call, read by the transition branches before being overwritten.
   */
  private var previousMaterialFraction = 0f

  fun getCurrentFraction(): Float {
    // Settled hidden gives 0 and settled expanded gives 1. Hidden toward expanded returns the
    // fraction as is; every other pair, including any with PEAK, returns 1 minus it, so 0.3 gives
    // 0.7. A fraction of 1 on two calls in a row is held at 0 in the first case and 1 otherwise.
    val fraction = if (currentValue == BottomSheetState.HIDDEN && targetValue == BottomSheetState.HIDDEN) {
      previousMaterialFraction = progress.fraction
      0f
    } else if (currentValue == BottomSheetState.EXPANDED && targetValue == BottomSheetState.EXPANDED) {
      previousMaterialFraction = progress.fraction
      1f
    } else if (currentValue == BottomSheetState.HIDDEN && targetValue == BottomSheetState.EXPANDED) {
      val currentFraction =
        progress.fraction.let { fraction -> if (previousMaterialFraction == 1f && fraction == 1f) 0f else fraction }
      previousMaterialFraction = progress.fraction
      currentFraction
    } else {
      val currentFraction =
        progress.fraction.let { fraction -> if (previousMaterialFraction == 1f && fraction == 1f) 1f else 1 - fraction }
      previousMaterialFraction = progress.fraction
      currentFraction
    }
    return fraction
  }
}
