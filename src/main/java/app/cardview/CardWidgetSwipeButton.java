package app.cardview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.R;
import app.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;

/**
 * A swipe button whose thumb has to be dragged to the end to trigger the listener.
 * While swiping, the background color is interpolated between a normal and an active color.
 */
public class CardWidgetSwipeButton extends Hilt_CardWidgetSwipeButton implements CardWidget {

    /**
     * The duration of the toggle enabled animation.
     */
    public static final int TOGGLE_ENABLED_DURATION = 200;

    public static CardWidgetSwipeButton createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the caller must attach the widget itself; the layout root
        // has to be this class or the cast fails.
        CardWidgetSwipeButton widget = (CardWidgetSwipeButton) inflater.inflate(R.layout.card_widget_swipe_button, null);
        return widget;
    }


    /**
     * Filled in by Hilt before use; setButtonColor relies on it when the background drawable is
     * missing.
     */
    @Inject protected WunderLogger log;


    /**
     * Provides callbacks to the user of this widget.
     */
    public interface Listener {
        /**
         * Callback that is triggered when the full swipe has been performed.
         * @param caller The widget that was triggered.
         */
        void onTriggered(CardWidgetSwipeButton caller);
    }


    @BindView(R.id.enabled_caption) protected TextView enabledCaption;
    @BindView(R.id.disabled_caption) protected TextView disabledCaption;
    @BindView(R.id.toolbar_background) protected View background;
    @BindView(R.id.thumb) protected View thumb;
    @BindView(R.id.thumb_icon) protected ImageView thumbIcon;


    /**
     * Only one snapping and one enable animation run at a time; each new one cancels the previous
     * before replacing it.
     */
    private ValueAnimator animatorSnapping;
    private ValueAnimator animatorEnable;

    /**
     * While true, touches on the thumb are swallowed so a drag cannot fight the running animation.
     */
    private boolean isSnapping = false;
    /**
     * Set once the listener has fired, so it fires at most once until a reset snaps the thumb back
     * to zero.
     */
    private boolean isTriggered = false;

    private int colorBackgroundNormal;
    private int colorBackgroundActive;
    private int colorFont;


    private Listener listener;

    public CardWidgetSwipeButton(Context context) {
        this(context, null);
    }

    public CardWidgetSwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Sets the external listener for callbacks from this widget.
     * @param listener The external listener for triggered callbacks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEnabledCaption(String text) {
        enabledCaption.setText(text);
    }

    public void setDisabledCaption(String text) {
        disabledCaption.setText(text);
    }


    /**
     * Returns the width of the background layout that hosts the thumb.
     * @return The background layout's width (minus padding).
     */
    private int getBackgroundWidth() {
        // Clamped at zero so an unmeasured or over-padded background never yields a negative track
        // width.
        return Math.max(
                0,
                background.getMeasuredWidth()
                        - background.getPaddingLeft()
                        - background.getPaddingRight()
        );
    }

    /**
     * Returns the swipe progress of the widget. Essentially, this should work like a slider with
     * values between 0.0 (disabled) and 1.0 (enabled).
     * @return The progress of the swipe button.
     */
    private float getProgress() {
        FrameLayout.LayoutParams thumbParams = (FrameLayout.LayoutParams) thumb.getLayoutParams();
        // Track length is background width minus thumb width; e.g. width 300, thumb 60 and margin
        // 120 give 120 / 240 = 0.5. Before measurement the divisor can be zero, giving NaN or
        // infinity.
        return (float) thumbParams.leftMargin / (float) (getBackgroundWidth() - thumb.getMeasuredWidth());
    }



    private void setButtonColor(int color) {
        Drawable background = this.background.getBackground();
        if (background == null) {
            log.error("Can't set button background color; Background drawable is null!");
            return;
        }
        // SRC_ATOP tints only the drawn pixels, so the drawable's shape is kept while its color
        // changes.
        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }


    public void reset() {
        // A forced snap always targets zero and clears isTriggered, which lets the button fire
        // again.
        snap(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        /* Switch the two captions. */
        float enabledRatio = enabled ? 1f : 0f;

        // Starting from the current alpha lets a toggle that interrupts a running fade continue
        // smoothly instead of jumping.
        final float startAlpha = thumb.getAlpha();

        if (animatorEnable != null) animatorEnable.cancel();
        animatorEnable = ValueAnimator.ofFloat(startAlpha, enabledRatio);
        animatorEnable.setDuration(TOGGLE_ENABLED_DURATION);
        animatorEnable.addUpdateListener(animation -> {
            float alpha = (float) animatorEnable.getAnimatedValue();
            thumb.setAlpha(alpha);
            enabledCaption.setAlpha(alpha);
            // The two captions cross-fade: their alphas always add up to 1.
            disabledCaption.setAlpha(1f - alpha);
        });
        animatorEnable.start();

        /* If the button gets disabled, reset the thumb. */
        if (!enabled && getProgress() > 0) {
            // Only snaps when the thumb has moved; snap itself also returns early at progress 0.
            reset();
        }
    }

    public void setThumbIcon(int res) {
        thumbIcon.setImageResource(res);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound before the colors and touch listener below are applied to them.
        ButterKnife.bind(this);

        colorBackgroundNormal = getContext().getResources().getColor(R.color.card_swipe_button_background_normal);
        colorBackgroundActive = getContext().getResources().getColor(R.color.card_swipe_button_background_active);
        colorFont = getContext().getResources().getColor(R.color.card_swipe_button_font);

        // Only the thumb receives touches; the background itself is not draggable.
        thumb.setOnTouchListener(dragListener);

        setButtonColor(colorBackgroundNormal);
    }


    @Override
    public void onAttachedToCard() {
        // Re-runs the enable animation so the alphas match the enabled state after the card is
        // shown again.
        if (isEnabled())
            setEnabled(true);
    }


    @Override
    public void onDetachedFromCard() {
        // Cancelling here keeps update listeners from touching views after the card is gone.
        if (animatorEnable != null) {
            animatorEnable.cancel();
            animatorEnable = null;
        }

        if (animatorSnapping != null) {
            animatorSnapping.cancel();
            animatorSnapping = null;
        }
    }


    /**
     * Pops the thumb back to a sensible position if the user had let go of the slider.
     */
    private void snap() {
        snap(false);
    }

    private void snap(boolean reset) {
        float progress = getProgress();

        // Nothing to animate at the start position; this also skips the reset that would clear
        // isTriggered.
        if (progress == 0) {
            return;
        }

        float target;

        if (reset) {
            target = 0;
            // A reset always rearms the trigger, even from a completed swipe.
            isTriggered = false;
        } else if (progress == 1) {
            // Already at the end, so fire immediately without animating.
            trigger();
            return;
        } else if (progress >= 0.666f) {
            target = 1;
        } else {
            target = 0;
            isTriggered = false;
        }

        if (animatorSnapping != null) {
            animatorSnapping.cancel();
        }

        animatorSnapping = ValueAnimator.ofFloat(progress, target);
        // Duration scales with the distance left: 250 ms for the full track, e.g. 0.2 left gives
        // 50 ms.
        animatorSnapping.setDuration((long) (Math.abs(progress - target) * 250));
        animatorSnapping.addUpdateListener(
                animation -> updateThumb((float) animation.getAnimatedValue())
        );
        animatorSnapping.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isSnapping = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSnapping = false;

                // Fires only when the snap reached the end; a snap back to zero ends at progress
                // 0.
                if (getProgress() == 1) {
                    trigger();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancellation does not trigger, even if the thumb was close to the end.
                isSnapping = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                isSnapping = true;
            }
        });
        animatorSnapping.start();
    }


    /**
     * Updates the background color to the interpolated value according to the parameter.
     * @param progress The background interpolation value (0.0 = slider off; 1.0 = slider on).
     */
    private void updateBackground(float progress) {
        setButtonColor(Util.lerpColors(colorBackgroundNormal, colorBackgroundActive, progress));

        // Caption text fades from the font color toward the zero color value as the thumb
        // advances.
        enabledCaption.setTextColor(Util.lerpColors(colorFont, 0x0, progress));
        disabledCaption.setTextColor(Util.lerpColors(colorFont, 0x0, progress));
    }


    /**
     * Updates the thumb's position according to the supplied progress value and updates the
     * background's interpolation color.
     * @param progress The slider progress (0.0 = slider off; 1.0 = slider on).
     */
    private void updateThumb(float progress) {
        FrameLayout.LayoutParams thumbParams = (FrameLayout.LayoutParams) thumb.getLayoutParams();
        // Inverse of getProgress: progress 0.5 on a 240 px track gives a left margin of 120.
        thumbParams.leftMargin = (int) ((getBackgroundWidth() - thumb.getMeasuredWidth()) * progress);
        thumb.setLayoutParams(thumbParams);

        updateBackground(progress);
    }


    /**
     * Triggers the external listener.
     */
    private void trigger() {
        // Guards against double firing from both the drag release and the snap end.
        if (isTriggered) {
            return;
        }

        isTriggered = true;

        if (listener != null) {
            listener.onTriggered(this);
        }
    }


    private int xDelta;
    private final View.OnTouchListener dragListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true still consumes the event, so parents never get the swipe while it is
            // ignored.
            if (isSnapping || !isEnabled()) {
                return true;
            }

            if (isTriggered) {
                return true;
            }

            int x = (int) event.getRawX();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the touch request for parent scroll on touch of child view to avoid
                    // scrollable view scrolling when swipe button is dragged.
                    ViewParent vp =  getScrollableParent(v);
                    if(vp != null) {
                        vp.requestDisallowInterceptTouchEvent(true);
                    }

                    // Remember the touch offset relative to the thumb's left margin
                    FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) thumb.getLayoutParams();
                    // Stores the finger offset so the thumb moves with the finger instead of
                    // jumping its left edge to it.
                    xDelta = x - lParams.leftMargin;
                    break;

                case MotionEvent.ACTION_UP:
                    vp = getScrollableParent(v);
                    if (vp != null) {
                        // Gives scrolling back to the parent once the finger lifts.
                        vp.requestDisallowInterceptTouchEvent(false);
                    }
                    snap();
                    break;

                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) thumb.getLayoutParams();
                    // Clamps the margin between 0 and the track length so progress stays within 0
                    // to 1.
                    layoutParams.leftMargin = Math.min(
                            getBackgroundWidth() - thumb.getMeasuredWidth(),
                            Math.max(0, x - xDelta)
                    );

                    thumb.setLayoutParams(layoutParams);
                    updateBackground(getProgress());
                    break;
            }

            background.invalidate();

            return true;
        }
    };


    /**
     * Gets the first scrollable parent of a view by finding the first {@link ScrollView} or
     * {@link NestedScrollView} parent.
     * @param v The View object whose first parent to find
     * @return First Scrollable view or null if not found
     */
    private ViewParent getScrollableParent (View v) {
        ViewParent vp = v.getParent();
        if (vp == null) {
            return null;
        } else if ((vp instanceof ScrollView) || (vp instanceof NestedScrollView)) {
            return vp;
        } else {
            try {
                // Stops when a parent is not a View, such as the view root, which ends the search
                // with null.
                return getScrollableParent((View) vp);
            } catch (ClassCastException e) {
                return null;
            }
        }
    }

}
