/*
 * Listens on the event bus from onCreate to onDestroy and turns open and close requests into
 * slides of the panel view. open replaces any current controller, adds its root view to the
 * content container, sizes the panel for the controller's display mode and slides it in from the
 * left. close slides it out, and only then destroys the controller and hides the root. All slides
 * share one animator, and each end callback first checks that the controller it started for is
 * still current. A transition overtaken by a newer open or close therefore does not finish.
 */
package app.panelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppEvent;
import app.databinding.PanelFragmentBinding;
import app.handler.TopbarBackgroundHandler;

import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The side panel over the map (the main menu is its content): it shows one
 * {@link PanelController} at a time in its panel view, slid in from the left with its own top bar.
 * A tap beside the panel, the panel bar's close button, back, and any panel screen that opens
 * close it again ({@link EventClose}).
 */
public class PanelFragment extends Hilt_PanelFragment implements PanelController.Listener {

    /**
     * Share of the screen width the panel takes in {@link PanelController.DisplayMode#SIDE_VIEW};
     * the rest is the exit area.
     */
    static final float SIDE_VIEW_WIDTH_RATIO = 0.8f;
    /**
     * Slide-in and slide-out both take this long; a close that starts mid-slide still takes the
     * full time, over a shorter distance.
     */
    private static final long TRANSITION_DURATION_MILLISECONDS = 200;

    /**
     * Asks the panel to close. With preserveTopbar the main top bar keeps its current look (a
     * screen opened from the menu has already styled it); otherwise it is reset to the map style.
     */
    public static class EventClose extends AppEvent {
        public final boolean preserveTopbar;

        public EventClose() {
            this(false);
        }

        public EventClose(boolean preserveTopbar) {
            this.preserveTopbar = preserveTopbar;
        }
    }

    /**
     * Asks the panel to open with a new controller of the given class (it needs a public
     * no-argument constructor).
     */
    public static class EventOpen extends AppEvent {
        public final Class<? extends PanelController> controller;

        public EventOpen(Class<? extends PanelController> controller) {
            this.controller = controller;
        }
    }

    /**
     * Filled on attach by Hilt_PanelFragment, so they are set before onCreate registers on the
     * bus.
     */
    @Inject
    protected EventBus bus;
    @Inject
    protected Context context;
    @Inject
    protected TopbarBackgroundHandler topbarBackgroundHandler;
    @Inject
    protected WunderLogger log;

    /**
     * Null outside the view lifecycle; open, close, destroyController and the animator callbacks
     * check it before touching views.
     */
    private PanelFragmentBinding binding;
    /**
     * The one controller shown; null means the panel is closed.
     */
    private PanelController controller;
    /**
     * Only one transition runs at a time; animatePanel cancels this one before starting another.
     */
    private ValueAnimator transitionAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not only while its view exists. An open that
        // arrives without a view logs and returns, and a close without one returns.
        bus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PanelFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.exitArea.setOnClickListener(v -> close());
        // The panel's content starts below its top bar when the bar has a solid background.
        binding.contentContainer.setPadding(0, (int) topbarBackgroundHandler.getTopbarPadding(), 0, 0);
        // Hidden until something opens, so the exit area catches no taps over the map while the
        // panel is closed.
        binding.fragmentRoot.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before the binding is cleared, so its end callback cannot run against a
        // missing view.
        if (transitionAnimator != null) {
            transitionAnimator.cancel();
            transitionAnimator = null;
        }
        // Done while the binding still exists, so the controller's view is also removed from the
        // container.
        destroyController();
        binding = null;
    }

    public boolean isOpen() {
        // Also true during the slide-out, because controller is cleared only when that slide ends.
        return controller != null;
    }

    @Nullable
    public PanelController getController() {
        return controller;
    }

    /**
     * Shows the given controller in the panel, replacing one that is shown.
     */
    public void open(PanelController newController) {
        // Before onCreateView or after onDestroyView, the new controller is dropped without create
        // or destroy.
        if (binding == null) {
            log.error("Unable to open panel; view not created!");
            return;
        }

        // The previous controller is destroyed at once, without sliding out. A transition still
        // running for it finds another controller when it ends, and does nothing.
        destroyController();

        controller = newController;
        // The listener is in place before create builds the controller's view.
        controller.setListener(this);
        controller.create(requireContext());

        View contentView = controller.getRootView();
        // A root view still attached elsewhere is detached first, because addView throws for a
        // view that already has a parent.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        binding.contentContainer.addView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        PanelController.DisplayMode displayMode = controller.getDisplayMode();
        // A HIDDEN controller is marked SHOWN at once, with no slide and no change to the root's
        // visibility, so it stays hidden if the panel was closed.
        if (displayMode == PanelController.DisplayMode.HIDDEN) {
            controller.setViewStatus(PanelController.ViewStatus.SHOWN);
            return;
        }

        // The width is set before the slide, since getPanelWidth reads the start offset from it.
        applyPanelWidth(displayMode);
        binding.fragmentRoot.setVisibility(View.VISIBLE);
        controller.setViewStatus(PanelController.ViewStatus.APPEARING);
        // Captured so the end callback can tell whether this controller is still the one shown.
        final PanelController appearing = controller;
        // Example: a 1000 px root in SIDE_VIEW gives an 800 px panel that slides from -800 to 0.
        animatePanel(-getPanelWidth(), 0, () -> {
            if (controller == appearing) {
                appearing.setViewStatus(PanelController.ViewStatus.SHOWN);
            }
        });
    }

    /**
     * Closes the panel; does nothing when no controller is shown.
     */
    public void close() {
        if (controller == null || binding == null) {
            return;
        }

        final PanelController disappearing = controller;
        // A second close during the slide-out restarts from the current offset; the older callback
        // is cancelled, and the newer one finishes the close.
        disappearing.setViewStatus(PanelController.ViewStatus.DISAPPEARING);
        // Starting from the current offset makes a close during the slide-in reverse from where
        // the panel is.
        animatePanel(binding.panelView.getTranslationX(), -getPanelWidth(), () -> {
            // Skipped when open has replaced the controller in the meantime, so the new controller
            // is neither destroyed nor hidden.
            if (controller == disappearing) {
                disappearing.setViewStatus(PanelController.ViewStatus.HIDDEN);
                destroyController();
                if (binding != null) {
                    binding.fragmentRoot.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Performs a backward navigation: the shown controller may consume it, otherwise the panel
     * closes.
     *
     * @return True if the back event was handled, false when the panel is closed.
     */
    public boolean back() {
        if (controller == null) {
            return false;
        }

        if (!controller.onBack()) {
            close();
        }
        // Also true during a slide-out, because the controller is still set then.
        return true;
    }

    // PanelController.Listener
    @Override
    public void onBack() {
        // The controller's request goes through back(), the same path a system back takes.
        back();
    }

    /**
     * Delivered on the main thread, so views are touched there even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(EventClose event) {
        close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOpen(EventOpen event) {
        try {
            // getConstructor finds only a public no-argument constructor. A missing one, an
            // abstract class or a constructor that throws is logged, and nothing opens.
            open(event.controller.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            log.error(e);
        }
    }

    private void destroyController() {
        if (controller == null) {
            return;
        }

        PanelController oldController = controller;
        // Cleared before destroy, so isOpen is false during destroy and a nested call finds
        // nothing to destroy.
        controller = null;
        // Taken before destroy, so the view can still be removed from the container afterwards.
        View contentView = oldController.getRootView();
        oldController.destroy();
        if (binding != null && contentView != null) {
            binding.contentContainer.removeView(contentView);
        }
    }

    private void applyPanelWidth(PanelController.DisplayMode displayMode) {
        ViewGroup.LayoutParams layoutParams = binding.panelView.getLayoutParams();
        // Any mode other than SIDE_VIEW gets MATCH_PARENT.
        int width = displayMode == PanelController.DisplayMode.SIDE_VIEW
                ? (int) (getRootWidth() * SIDE_VIEW_WIDTH_RATIO)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        // Set only when it changes, because setLayoutParams asks for a new layout pass.
        if (layoutParams.width != width) {
            layoutParams.width = width;
            binding.panelView.setLayoutParams(layoutParams);
        }
        // A content container laid out beside the panel view, not inside it, gets the same width,
        // so the two stay aligned.
        if (!isInsidePanelView(binding.contentContainer)) {
            ViewGroup.LayoutParams contentLayoutParams = binding.contentContainer.getLayoutParams();
            contentLayoutParams.width = width;
            binding.contentContainer.setLayoutParams(contentLayoutParams);
        }
    }

    private int getRootWidth() {
        // Before the first layout the root reports 0, so the screen width stands in.
        int width = binding.fragmentRoot.getWidth();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    private float getPanelWidth() {
        int width = binding.panelView.getLayoutParams().width;
        // MATCH_PARENT and WRAP_CONTENT are negative, so a full-width panel moves by the whole
        // root width.
        return width > 0 ? width : getRootWidth();
    }

    /**
     * Moves the panel view, and the content and top bar unless they are laid out inside it.
     */
    private void setPanelTranslation(float x) {
        binding.panelView.setTranslationX(x);
        // Views inside the panel view already move with it; translating them as well would double
        // their offset.
        if (!isInsidePanelView(binding.contentContainer)) {
            binding.contentContainer.setTranslationX(x);
        }
        if (!isInsidePanelView(binding.topbarPanel.getRoot())) {
            binding.topbarPanel.getRoot().setTranslationX(x);
        }
    }

    private boolean isInsidePanelView(View view) {
        // Checked on every call by walking up the parents; the result is not cached.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == binding.panelView) {
                return true;
            }
        }
        return false;
    }

    private void animatePanel(float fromX, float toX, Runnable onEnd) {
        if (transitionAnimator != null) {
            // A cancelled animator skips its end callback, so only the newest transition
            // completes.
            transitionAnimator.cancel();
        }

        transitionAnimator = ValueAnimator.ofFloat(fromX, toX);
        transitionAnimator.setDuration(TRANSITION_DURATION_MILLISECONDS);
        transitionAnimator.addUpdateListener(animation -> {
            if (binding != null) {
                setPanelTranslation((float) animation.getAnimatedValue());
            }
        });
        transitionAnimator.addListener(new AnimatorListenerAdapter() {
            // One flag per animator. Android calls onAnimationEnd after onAnimationCancel, and
            // this flag turns that end call into a no-op.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onEnd.run();
                }
            }
        });
        transitionAnimator.start();
    }
}
