/*
 * A custom view that hosts the area for a single bottom sheet and is driven by BottomSheetManager
 * through a listener registered once inflation finishes. When a sheet is added, the view expands
 * the sheet behavior, adds the sheet's content to the inner LinearLayout, applies its draggability
 * and posts an event that minimizes the card. When the active sheet is removed, it collapses the
 * behavior, clears the content and posts an event that reveals the card. The peek height tracks
 * the content container's height, and dragging the sheet to hidden or collapsed closes it through
 * the manager.
 */
package app.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.R;
import app.cardview.CardFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

public class BottomSheetView extends Hilt_BottomSheetView {
    @BindView(R.id.root)
    protected BottomSheetView root;

    @BindView(R.id.bottom_sheet)
    protected LinearLayout bottomSheetView;

    @Inject protected BottomSheetManager bottomSheetManager;

    private Unbinder unbinder;
    LockableBottomSheetBehavior behavior;

    @SuppressWarnings("unused")
    public BottomSheetView(Context context) { super(context); }

    @SuppressWarnings("unused")
    public BottomSheetView(Context context, AttributeSet attrs) { super(context, attrs); }

    @SuppressWarnings("unused")
    public BottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding has to come first, because root and bottomSheetView stay null until it runs, and
        // everything below uses them.
        unbinder = ButterKnife.bind(this);

        // BottomSheetBehavior.from needs root's layout params to carry a bottom-sheet behavior.
        // The cast also requires that behavior to be a LockableBottomSheetBehavior; otherwise this
        // throws a ClassCastException.
        behavior = (LockableBottomSheetBehavior) BottomSheetBehavior.from(root);

        bottomSheetManager.setListener(new BottomSheet.Listener() {

            @Override
            public void onBottomSheetAdded(BottomSheet bottomSheet, boolean isDraggable) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // The sheet builds its own content view, using bottomSheetView as the parent; the
                // result is then attached as a child of the container.
                View contentView = bottomSheet.getContentView(getContext(), bottomSheetView);
                bottomSheetView.addView(contentView);

                // Installs a fresh state callback for every added sheet, replacing the one
                // installed for the previous sheet.
                setBottomSheetBehavior(isDraggable);

                // collapse card
                new CardFragment.EventMinimize().post();
            }

            @Override
            public void onActiveBottomSheetRemoved() {
                // Guards against a removal that arrives before inflation has set behavior and
                // bound the container.
                if (behavior == null || bottomSheetView == null) return;

                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheetView.removeAllViews();

                // show card
                new CardFragment.EventReveal().post();
            }
        });

        bottomSheetView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The peek height is set to the container's current height, so the collapsed sheet
            // shows the whole content; a container laid out at 300 px gets a 300 px peek height.
            behavior.setPeekHeight(view.getHeight());
        });
    }

    @SuppressWarnings("FinalizeDoesntCallSuperFinalize")
    @Override
    protected void finalize() {
        // Releases the ButterKnife bindings once. Setting unbinder to null makes any second call
        // do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setBottomSheetBehavior(boolean isDraggable) {
        behavior.setAllowDragging(isDraggable);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Reads the behavior's current state instead of the newState argument. Reaching
                // either hidden or collapsed asks the manager to close the sheet.
                if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN
                        || behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetManager.close();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) { }
        });
    }
}
