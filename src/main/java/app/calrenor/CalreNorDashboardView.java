/*
 * Shows messages from a CalreNorManager as a vertical stack of views that slide in and out. After
 * inflation the view becomes the manager's one listener and drains whatever is already queued, and
 * each dequeued message becomes a MessageViewHolder child of contentContainer. A holder measures
 * its content on its first layout and then animates its translation and bottom margin from hidden
 * to shown. A removal request from the manager runs the reverse animation, and the holder asks the
 * dashboard to drop it from the container only when that animation ends.
 */
package app.calrenor;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.lib_logger.WunderLogger;

import java.util.List;

import javax.inject.Inject;

/**
 * Renders message views arising from a {@link CalreNorManager}.
 */
public class CalreNorDashboardView extends Hilt_CalreNorDashboardView {

    /**
     * Must be injected before onFinishInflate runs, because that method registers a listener on it
     * and dequeues from it.
     */
    @Inject
    protected CalreNorManager hudManager;

    @Inject
    protected WunderLogger log;

    @BindView(R.id.content_container)
    protected LinearLayout contentContainer;

    /**
     * Set in onFinishInflate; it stays null if inflation never finished.
     */
    private Unbinder unbinder;

    public CalreNorDashboardView(Context context) {
        super(context);
    }

    public CalreNorDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalreNorDashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes first because every later step reaches contentContainer through
        // addMessage.
        unbinder = ButterKnife.bind(this);

        // This replaces any listener the manager held before, because the manager keeps only one.
        hudManager.setListener(new CalreNorManager.Listener() {
            @Override
            public void onMessagesAdded(CalreNorManager hudManager) {
                addPendingMessages(hudManager);
            }

            @Override
            public void onActiveMessageRemoved(HudMessage message) {
                removeMessage(message);
            }
        });
        // Messages posted before the listener was registered raised no callback, so they are
        // drained here once. The manager's dequeueMessages returns at most one message per call.
        addPendingMessages(hudManager);
    }

    /**
     * Dequeues all pending messages from the given {@link CalreNorManager} and adds them as message views.
     * @param hudManager HUD messages source.
     */
    private void addPendingMessages(CalreNorManager hudManager) {
        List<HudMessage> pendingMessages = hudManager.dequeueMessages();
        for (HudMessage message : pendingMessages) {
            addMessage(message);
        }
    }

    /**
     * Adds the given message to the dashboard view.
     * @param message Message which should be displayed.
     */
    public void addMessage(HudMessage message) {
        // Holders that are still disappearing still count as matches. An equal message that
        // arrives during the exit animation is therefore skipped rather than shown twice.
        if (getMessageHolder(message) != null) {
            log.debug("Skipping adding message; view already added.");
            return;
        }
        MessageViewHolder messageViewHolder = new MessageViewHolder(getContext());
        contentContainer.addView(messageViewHolder);
        // The container is the holder's owner, and the holder leaves it only through this callback
        // after its disappearance animation has finished.
        messageViewHolder.setListener(finishedHolder -> {
            contentContainer.removeView(finishedHolder);
        });
        messageViewHolder.setMessage(message, hudManager);
        // These params replace the container's defaults: full width, with height wrapping the
        // content. updateTransition later casts them to margin params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageViewHolder.setLayoutParams(layoutParams);
    }

    /**
     * Removes the given message from the dashboard view.
     * @param message Message which should be removed.
     */
    public void removeMessage(HudMessage message) {
        MessageViewHolder messageViewHolder = getMessageHolder(message);
        if (messageViewHolder == null) {
            log.error("Unable to remove message view; holder not found!");
            return;
        }
        // The view is not removed here. It stays in the container until disappear's animation ends
        // and the holder listener removes it.
        messageViewHolder.disappear(log);
    }

    /**
     * Finds and returns a {@link MessageViewHolder} for the given {@link HudMessage}.
     * @param message HUD message instance.
     * @return {@link MessageViewHolder} instance for the given message or {@code null} if none exists.
     */
    private MessageViewHolder getMessageHolder(HudMessage message) {
        int childCount = contentContainer.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            // Every child of contentContainer must be a MessageViewHolder, because any other view
            // type would make this cast fail.
            MessageViewHolder messageViewHolder = (MessageViewHolder) contentContainer.getChildAt(childIndex);
            if (messageViewHolder.isMessageEqual(message)) {
                return messageViewHolder;
            }
        }
        return null;
    }

    @Override
    protected void finalize() {
        // Only releases the bindings if onFinishInflate ever created them, and it clears the
        // reference so a second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Individual HUD message view container.
     */
    private static class MessageViewHolder extends FrameLayout {
        /**
         * Duration for message view appearance.
         */
        public static final long MESSAGE_APPEAR_DURATION_MILLISECONDS = 333;

        /**
         * Duration for message view disappearance.
         */
        public static final long MESSAGE_DISAPPEAR_DURATION_MILLISECONDS = 333;

        /**
         * One animator is reused for both directions, so a new transition cancels the one in
         * progress rather than running beside it.
         */
        private final ValueAnimator appearanceAnimator = new ValueAnimator();
        /**
         * A value of 0 means the content is not yet measured. onLayout keeps measuring until it
         * becomes non-zero.
         */
        private int contentHeight;
        private HudMessage message;
        private View contentView;
        /**
         * The mode advances NOT_INITIALIZED, APPEARING, SHOWN, DISAPPEARING. Appearing starts only
         * from NOT_INITIALIZED, and a second disappearance is refused.
         */
        private Mode mode = Mode.NOT_INITIALIZED;
        private HolderListener listener;

        public MessageViewHolder(Context context) {
            super(context);
        }

        public MessageViewHolder(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MessageViewHolder(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public Mode getMode() { return mode; }

        void setListener(HolderListener listener) {
            this.listener = listener;
        }

        private boolean isMessageEqual(HudMessage message) {
            // A null argument never matches. Otherwise the comparison relies on HudMessage.equals.
            return message != null && message.equals(this.message);
        }

        private void setMessage(HudMessage message, CalreNorManager messagesManager) {
            this.message = message;
            // Clears any earlier content, so the holder always wraps exactly one content view.
            removeAllViews();
            contentView = message.getContentView(getContext(), this);
            contentView.setFocusable(true);
            contentView.setClickable(true);
            // Clicks are handed to the message together with the manager. The message decides what
            // a click does, and HudMessageContentInfo closes itself.
            contentView.setOnClickListener(view -> message.onEvent(new CalreNorManager.EventClick(), messagesManager));
            // The content stays hidden until onLayout has measured it and started the slide-in.
            contentView.setVisibility(View.GONE);
            addView(contentView);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Once the height is known, later layouts skip the work, including those caused by
            // setLayoutParams on every animation frame.
            if (contentHeight != 0) {
                return;
            }
            contentView.setVisibility(View.VISIBLE);
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            // MeasureSpec keeps the size in its low 30 bits. Integer.MAX_VALUE >> 1 (1073741823)
            // is the largest bound that fits, so the content may grow to its natural height.
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST);
            measure(widthMeasureSpec, heightMeasureSpec);
            int measuredHeight = getMeasuredHeight();
            // A zero height leaves contentHeight at 0, so the next layout pass measures again.
            if (measuredHeight > 0 && mode == Mode.NOT_INITIALIZED) {
                contentHeight = measuredHeight;
                appear();
            }
        }

        private void appear() {
            mode = Mode.APPEARING;
            animateAppearanceTransition(1f, MESSAGE_APPEAR_DURATION_MILLISECONDS, () -> {
                mode = Mode.SHOWN;
            });
        }

        private void disappear(WunderLogger log) {
            if (mode == Mode.DISAPPEARING) {
                log.error("Skipping disappearance; holder already disappearing!");
                return;
            }
            mode = Mode.DISAPPEARING;
            contentView.setFocusable(false);
            contentView.setClickable(false);
            animateAppearanceTransition(0f, MESSAGE_DISAPPEAR_DURATION_MILLISECONDS, this::notifyFinishedDisappearing);
        }

        private void notifyFinishedDisappearing() {
            if (mode != Mode.DISAPPEARING) {
                return;
            }
            contentView = null;
            if (listener != null) {
                listener.onFinishDisappearance(this);
            }
        }

        /**
         * When the holder has no translation, dividing by zero of either sign gives an infinity.
         * abs makes that infinity positive, and the state then becomes 1 - target. Appearing with
         * target 1 thus starts at 0, and disappearing from a fully shown holder with target 0
         * starts at 1.
         */
        private float getCurrentTransitionState(float currentY, float appearanceTargetState) {
            float transitionState = Math.abs(currentY / getTranslationY());
            if (transitionState == Float.POSITIVE_INFINITY) {
                transitionState = 1 - appearanceTargetState;
            }
            return transitionState;
        }

        private void animateAppearanceTransition(float appearanceTargetState, long durationMilliseconds, Runnable onFinish) {
            // Listeners are removed before cancel, because cancel would fire the previous
            // onAnimationEnd. Interrupting an appearance would otherwise set mode to SHOWN after
            // it was set to DISAPPEARING, and notifyFinishedDisappearing would then return without
            // removing the view.
            appearanceAnimator.removeAllListeners();
            appearanceAnimator.cancel();
            // Sliding up by its own top plus its height moves the holder fully above the
            // container's top edge.
            float translationDistanceY = getTop() + contentHeight;
            float currentTransitionState = getCurrentTransitionState(translationDistanceY, appearanceTargetState);
            // The start state is applied at once, so the view is already in place before the first
            // animation frame.
            updateTransition(translationDistanceY, currentTransitionState);
            appearanceAnimator.setFloatValues(currentTransitionState, appearanceTargetState);
            appearanceAnimator.setDuration(durationMilliseconds);
            appearanceAnimator.removeAllUpdateListeners();
            appearanceAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                updateTransition(translationDistanceY, value);
            });
            appearanceAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            appearanceAnimator.start();
        }

        private void updateTransition(float translationDistanceY, float value) {
            float invValue = 1.0f - value;
            // A value of 1 means fully shown, with no offset or margin. A value of 0 means fully
            // hidden. For example, with top 40, contentHeight 120 and value 0.25, the translation
            // is -(160 × 0.75) = -120 and the bottom margin is -(120 × 0.75) = -90.
            setTranslationY(-translationDistanceY * invValue);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // The negative bottom margin pulls the following siblings up, so a hidden holder takes
            // no vertical space.
            layoutParams.bottomMargin = (int) (-contentHeight * invValue);
            setLayoutParams(layoutParams);
        }

        private interface HolderListener {
            void onFinishDisappearance(MessageViewHolder messageViewHolder);
        }

        private enum Mode {
            NOT_INITIALIZED,
            APPEARING,
            SHOWN,
            DISAPPEARING,
        }
    }
}
