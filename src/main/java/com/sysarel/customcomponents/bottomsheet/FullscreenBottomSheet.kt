/*
 * Reworks the sheet in onStart, after the dialog and its views exist, so each start stretches the
 * sheet to the window and opens it fully.
 */
package com.sysarel.customcomponents.bottomsheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that opens over the whole screen: fully expanded, as tall as the window, and
 * closed in one swipe without a collapsed step.
 */
open class FullscreenBottomSheet : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        // Without a BottomSheetDialog there is no sheet to resize.
        val dialog = dialog as? BottomSheetDialog ?: return
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.requestLayout()
        }
        // A downward drag from expanded then goes straight to hidden.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
