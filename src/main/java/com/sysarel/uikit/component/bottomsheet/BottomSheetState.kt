/*
 * Three resting positions of a bottom sheet, from hidden to expanded.
 */
package com.sysarel.uikit.component.bottomsheet

enum class BottomSheetState {
  HIDDEN,
  PEAK,
  EXPANDED,
}
