/*
 * Moves its content by translation between the origin and an offset. moveToOffset and moveToOrigin
 * set isAtOffset at once, then moveTo either jumps straight to the target or animates there over
 * 300 ms from the current translation. Only one animator runs at a time, because each move cancels
 * the previous one and detaching ends it.
 */
package app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that moves its content between its laid-out place (the origin) and an offset from
 * it, e.g. to slide a widget off screen and back in. The offset is applied as translation, so
 * layout is not affected.
 */
public class OffsetAnimationView extends FrameLayout {

    private static final long ANIMATION_DURATION_MILLISECONDS = 300;

    private int offsetX = 0;
    private int offsetY = 0;
    private boolean isAtOffset = false;
    private ValueAnimator animator;

    public OffsetAnimationView(Context context) {
        super(context);
    }

    public OffsetAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OffsetAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets where {@link #moveToOffset} moves the content, in pixels from the origin. A view that
     * is at its offset already is not moved until the next move call.
     */
    public void setOffsetPosition(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public boolean isAtOffset() {
        return isAtOffset;
    }

    public void moveToOffset(boolean animated) {
        // isAtOffset changes before the move finishes, so it reports the target rather than where
        // the view is partway through an animation.
        isAtOffset = true;
        moveTo(offsetX, offsetY, animated);
    }

    public void moveToOrigin(boolean animated) {
        isAtOffset = false;
        moveTo(0, 0, animated);
    }

    private void moveTo(final float x, final float y, boolean animated) {
        // Cancelling first stops an old animation from overriding this move on its next frame.
        // cancel leaves the translation where it was.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (!animated) {
            setTranslationX(x);
            setTranslationY(y);
            return;
        }

        // Starting from the current translation keeps a reversal smooth. Example: at translationY
        // 200 during a move to 500, moveToOrigin animates from 200 to 0.
        final float fromX = getTranslationX();
        final float fromY = getTranslationY();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION_MILLISECONDS);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            setTranslationX(fromX + (x - fromX) * progress);
            setTranslationY(fromY + (y - fromY) * progress);
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // end jumps the animation to its final frame, so a detached view is left at its
            // target.
            animator.end();
            animator = null;
        }
    }
}
