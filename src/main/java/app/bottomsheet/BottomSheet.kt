/*
 * Subclasses supply an identifier and build their view. Listener is how the manager reaches the
 * view: onBottomSheetAdded passes the sheet and whether it may be dragged, and
 * onActiveBottomSheetRemoved reports that the shown sheet has gone.
 */
package app.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Content of the app's bottom sheet. The [BottomSheetManager] keeps the one active sheet and the
 * [BottomSheetView] shows its content view; a sheet is known by its [identifier], so creating a
 * sheet that is already shown does not show it twice.
 */
abstract class BottomSheet {

    abstract val identifier: String

    /**
     * Creates the view to show; the caller adds it to [parent].
     */
    abstract fun getContentView(context: Context, parent: ViewGroup): View

    /**
     * Called once the sheet is closed (replaced or dismissed).
     */
    open fun onDestroy() {}

    interface Listener {
        fun onBottomSheetAdded(bottomSheet: BottomSheet, isDraggable: Boolean)
        fun onActiveBottomSheetRemoved()
    }
}
