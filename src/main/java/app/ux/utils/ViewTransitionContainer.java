/*
 * Swaps one child view for another inside a FrameLayout, with an animated fade, scale, or both.
 * setView makes the current child the outgoing one and adds the new child when the shared
 * ValueAnimator starts. It then drives alpha and scale from a progress value t rising to 1, and
 * removes the outgoing child when the animation ends. The progress reached so far is cached, so a
 * swap that interrupts a running one starts part way. Options come from a TransitionBuilder
 * obtained through builder().
 */
package app.ux.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewTransitionContainer extends FrameLayout {
    public enum AlphaTransition {
        NONE,
        FADE_OVER,
        FADE_IN_OUT
    }

    /**
     * One animator is reused for every swap, and each setView replaces its listeners.
     */
    private final ValueAnimator transitionAnimator = new ValueAnimator();

    private View currentChild;
    private View previousChild;
    /**
     * Last progress reported by the animator. It starts at 1, so the first swap runs from t = 0.
     */
    private float tCache = 1f;

    public ViewTransitionContainer(Context context) {
        super(context);
    }

    public ViewTransitionContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTransitionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TransitionBuilder builder() {
        return new TransitionBuilder();
    }

    public void setView(final View view, final TransitionBuilder builder) {
        // Cancelling a running animator also fires its end callback, which snaps the old pair to t
        // = 1 and removes the old outgoing view before the roles shift below.
        transitionAnimator.cancel();

        previousChild = currentChild;
        currentChild = view;

        // Example: a swap interrupted at 0.3 leaves tCache at 0.3, so the next swap starts at t =
        // 0.7; after a finished swap tCache is 1 and t is 0.
        float t = 1f - tCache;
        updateTransition(t, currentChild, previousChild, builder);

        transitionAnimator.setFloatValues(t, 1f);
        transitionAnimator.setDuration(builder.duration);
        // Listeners from earlier swaps are dropped here, otherwise they would keep firing
        // alongside the new ones.
        transitionAnimator.removeAllUpdateListeners();
        transitionAnimator.addUpdateListener(animator -> {
            float tInner = (float) animator.getAnimatedValue();
            updateTransition(tInner, currentChild, previousChild, builder);
            tCache = tInner;
        });
        transitionAnimator.removeAllListeners();
        transitionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The child is added only once the animator starts. addView converts foreign
                // layout params to FrameLayout ones, which keeps the cast below valid.
                addView(currentChild);

                // Align the new child with the container's foreground gravity
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentChild.getLayoutParams();
                params.gravity = getForegroundGravity();
                currentChild.setLayoutParams(params);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces the exact final state before the outgoing view is dropped.
                updateTransition(1f, currentChild, previousChild, builder);
                removeView(previousChild);
                previousChild = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        transitionAnimator.start();
    }

    /**
     * Stops the animator, whose end callback finishes any running swap, then forgets both
     * children.
     */
    public void clear() {
        transitionAnimator.cancel();
        currentChild = null;
        previousChild = null;
    }

    private void updateTransition(float t, View currentChild, View previousChild, TransitionBuilder builder) {
        updateTransitionAlpha(t, currentChild, previousChild, builder.alphaFade);
        updateTransitionScale(t, currentChild, previousChild, builder.scaleFade);
    }

    /**
     * FADE_OVER fades only the incoming view, leaving the outgoing one opaque beneath it until it
     * is removed. FADE_IN_OUT also fades the outgoing view out. NONE leaves alpha untouched.
     */
    private void updateTransitionAlpha(float t, View currentChild, View previousChild, AlphaTransition alphaTransition) {
        if (alphaTransition != AlphaTransition.NONE) {
            if (currentChild != null) {
                currentChild.setAlpha(t);
            }
            if (previousChild != null && alphaTransition == AlphaTransition.FADE_IN_OUT) {
                previousChild.setAlpha(1f - t);
            }
        }
    }

    private void updateTransitionScale(float t, View currentChild, View previousChild, boolean isScale) {
        if (isScale) {
            // Scale follows t squared, so it starts slowly: at t = 0.5 the incoming view is at
            // 0.25 and the outgoing view at 0.75.
            final float tSquare = t * t;
            if (currentChild != null) {
                currentChild.setScaleX(tSquare);
                currentChild.setScaleY(tSquare);
            }
            if (previousChild != null) {
                previousChild.setScaleX(1f - tSquare);
                previousChild.setScaleY(1f - tSquare);
            }
        }
    }

    public static class TransitionBuilder {
        /**
         * Defaults are 333 ms, no alpha fade and no scale.
         */
        private int duration = 333;
        private AlphaTransition alphaFade = AlphaTransition.NONE;
        private boolean scaleFade = false;

        private TransitionBuilder() {
        }

        public TransitionBuilder alphaFade(AlphaTransition alphaFade) {
            this.alphaFade = alphaFade;
            return this;
        }

        public TransitionBuilder scaleFade(boolean scaleFade) {
            this.scaleFade = scaleFade;
            return this;
        }

        public TransitionBuilder duration(int duration) {
            this.duration = duration;
            return this;
        }
    }
}
