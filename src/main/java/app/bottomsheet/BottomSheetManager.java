/*
 * All state describes the single active sheet: whether it may be dragged, and whether a listener
 * has been told about it. create and setListener set the delivered flag when they report the sheet
 * as added, and close reports a removal only while that flag is set.
 */
package app.bottomsheet;

import androidx.annotation.Nullable;

/**
 * Keeps the one bottom sheet that is shown and tells the {@link BottomSheetView} (its listener)
 * when a sheet is added or removed. A new sheet replaces the shown one; a sheet created while no
 * listener is set is shown once a listener is set.
 */
public class BottomSheetManager {

    private BottomSheet.Listener listener;
    private BottomSheet activeBottomSheet;
    private boolean isActiveDraggable;
    private boolean isActiveDelivered;

    public void setListener(BottomSheet.Listener listener) {
        this.listener = listener;
        // A sheet created while no listener was set is handed over now. A sheet already delivered
        // is not sent again, so setting a listener a second time does not add the view twice.
        if (listener != null && activeBottomSheet != null && !isActiveDelivered) {
            isActiveDelivered = true;
            listener.onBottomSheetAdded(activeBottomSheet, isActiveDraggable);
        }
    }

    @Nullable
    public BottomSheet getActiveBottomSheet() {
        return activeBottomSheet;
    }

    /**
     * Shows the given sheet. Creating a sheet with the identifier of the shown one does nothing.
     *
     * @param isDraggable Whether the user may drag the sheet (down to dismiss it).
     */
    public void create(BottomSheet bottomSheet, boolean isDraggable) {
        if (activeBottomSheet != null) {
            // A different identifier first closes the old sheet, which runs its onDestroy and the
            // removal callback before the new sheet is added.
            if (activeBottomSheet.getIdentifier().equals(bottomSheet.getIdentifier())) {
                return;
            }
            close();
        }

        activeBottomSheet = bottomSheet;
        isActiveDraggable = isDraggable;
        // The sheet counts as delivered only if a listener hears about it now; otherwise
        // setListener delivers it later.
        isActiveDelivered = listener != null;
        if (listener != null) {
            listener.onBottomSheetAdded(bottomSheet, isDraggable);
        }
    }

    /**
     * Removes the shown sheet, if any. The sheet is cleared before the listener hears of it, so a
     * close that the removal itself triggers (the view collapsing) finds nothing left to close.
     */
    public void close() {
        BottomSheet closed = activeBottomSheet;
        if (closed == null) {
            return;
        }

        activeBottomSheet = null;
        boolean wasDelivered = isActiveDelivered;
        isActiveDelivered = false;
        closed.onDestroy();

        if (listener != null && wasDelivered) {
            listener.onActiveBottomSheetRemoved();
        }
    }
}
