/*
 * Reports finger drags on this view. ACTION_DOWN records the start and arms dragging, each
 * ACTION_MOVE passes the change since the previous event to the listener, and ACTION_UP or
 * ACTION_CANCEL ends the drag with onDragRelease. Positions are raw screen coordinates, so the
 * deltas stay correct while the views move.
 */
package app.util.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent view that turns a finger drag over it into drag deltas (in pixels, since the
 * last move) and a release, for the view that it lies over to follow.
 */
public class GestureTracker extends View {

    public interface Listener {
        void onDrag(float deltaX, float deltaY);

        void onDragRelease();
    }

    private Listener listener;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public GestureTracker(Context context) {
        super(context);
    }

    public GestureTracker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureTracker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = true;
                // Returning true claims the gesture, so the later move and up events come to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float x = event.getRawX();
                float y = event.getRawY();
                if (listener != null) {
                    // Example: down at raw (100, 200) then a move to (110, 195) gives onDrag(10,
                    // -5). The last position is updated even when no listener is set.
                    listener.onDrag(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel without a preceding down is not consumed and calls nothing.
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (listener != null) {
                    listener.onDragRelease();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
