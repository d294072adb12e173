package app;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * {@link Fragment} class that does automatically react on parents size changes.
 * {@link #onParentLayoutChange(Point)} is called whenever the size of the parents {@link View} changes.
 */
public class WidgetFragment extends Hilt_WidgetFragment {
    private View parentRootView;

    /**
     * Fires only for the root view when any edge actually moved; relayouts with unchanged bounds
     * are ignored.
     */
    private final View.OnLayoutChangeListener onLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (v == parentRootView && (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom))
            onParentLayoutChange(getParentSize());
    };

    /**
     * Returns the current size of the parent {@link View}.
     * @return {@link Point} object that holds the size of the parent layout.
     */
    public final Point getParentSize() {
        // Returns 0,0 when not attached; values are measured sizes, so they are 0 before the first
        // measure.
        return parentRootView != null ? new Point(parentRootView.getMeasuredWidth(), parentRootView.getMeasuredHeight()) : new Point();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Assumes the fragment is attached to an activity whose content view already exists;
        // otherwise this throws.
        View contentView = getActivity().findViewById(android.R.id.content);
        parentRootView = contentView.getRootView();
        parentRootView.addOnLayoutChangeListener(onLayoutChangeListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Guard allows onDetach without a prior successful attach; clearing the reference avoids
        // keeping the old window's view alive.
        if (parentRootView != null) {
            parentRootView.removeOnLayoutChangeListener(onLayoutChangeListener);
            parentRootView = null;
        }
    }

    /**
     * Called when the size of the parent {@link View} changes.
     * @param parentSizeChange {@link Point} object that holds the new size of the parent layout.
     */
    protected void onParentLayoutChange(Point parentSizeChange) {
        // the size of the parent {@link View} has changed
    }
}
