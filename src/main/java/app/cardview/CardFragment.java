/*
 * Hosts a slide-up card that shows one vehicle and walks the user through a stack of card
 * controllers, each of which supplies the widgets shown in the card. Bus events, the current-user
 * stream and the selected-vehicle stream decide when a CardViewModel is built and which controller
 * class it auto-detects; that class is wrapped in a NavigationStackItem and pushed. Push, next and
 * back build each controller by reflection, pass over those whose isSkipped returns true, and
 * apply the rest. Applying a controller moves the old widgets into a fade-out container and
 * animates height, alpha and position to the new ones. Closing slides the card off screen, clears
 * the stack, releases the model and posts a controller-changed event with null values, while
 * animators and view access are gated on the ButterKnife unbinder, which is set only between
 * onViewCreated and onDestroyView.
 */
package app.cardview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.AppEvent;
import app.CarSharingApplication;
import app.R;
import app.api.ApiAdapter;
import app.global.CurrentUserViewModel;
import app.global.TextProvider;
import app.handler.SupportPromptHandler;
import app.calrenor.HudMessageContentInfo;
import app.calrenor.CalreNorManager;
import app.map.MapFragment;
import app.model.UserAccount;
import app.util.ui.GestureTracker;
import app.vehicle.VehicleBase;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sysarel.fleetapi.common.UrlChangeHandler;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for its controllers and for the navigation button, routing their requests
 * into the same next, back, push and close paths that the bus events use.
 */
public final class CardFragment extends Hilt_CardFragment implements CardViewControllerBase.Listener, CardWidgetNavigationButton.Listener {

    /**
     * Selects which of the two header floating buttons setFloatingButtonEnabled and
     * setFloatingButtonDisabled act on.
     */
    public enum FloatingButtonPosition {
        LEFT,
        RIGHT
    }

    /**
     * How performCardContentTransition moves the old and new widget containers; alpha and card
     * height are interpolated for every type, and FROM_ABOVE is driven by
     * performTransitionFromBottom.
     */
    public enum CardContentTransitionType {
        ALPHA_ONLY,
        FROM_LEFT,
        FROM_RIGHT,
        FROM_ABOVE
    }

    /**
     * Posted after each applied controller with its class and model, and by closeCardView with
     * both set to null, so subscribers can tell an open card from a closed one.
     */
    public static class EventCardControllerChanged extends AppEvent {

        public final CardFragment fragment;
        public final Class<CardViewControllerBase> controller;
        public final CardViewModel model;

        public EventCardControllerChanged(CardFragment fragment, Class<CardViewControllerBase> controller, CardViewModel model) {
            this.fragment = fragment;
            this.controller = controller;
            this.model = model;
        }
    }

    public static class EventClose extends AppEvent {
        public EventClose() {
            // default constructor
        }
    }

    /**
     * Handled by onEventMinimize; EventReveal and EventClose are the matching reveal and close
     * requests.
     */
    public static class EventMinimize extends AppEvent {
        public EventMinimize() {
            // default constructor
        }
    }

    public static class EventReveal extends AppEvent {
        public EventReveal() {
            // default constructor
        }
    }

    /**
     * Handled by onEventShow, which builds a fresh model for the vehicle and restarts navigation
     * at its auto-detected controller.
     */
    public static class EventShowVehicle extends AppEvent {
        public final VehicleBase vehicleBase;

        public EventShowVehicle(VehicleBase vehicleStub) {
            this.vehicleBase = vehicleStub;
        }
    }

    /**
     * One entry of the navigation stack: an ordered sequence of controller classes plus a cursor
     * into it. next and back move the cursor inside the sequence before they leave the entry, and
     * the optional listener is told when the sequence is run past its end or has no controller to
     * show.
     */
    public static class NavigationStackItem {
        private int position = 0;
        private final List<Class<? extends CardViewControllerBase>> sequence;
        private Listener listener;

        /**
         * Single-step entry without a listener, so finish on it does nothing.
         */
        private NavigationStackItem(Class<? extends CardViewControllerBase> controllerClass) {
            this.sequence = new ArrayList<>();
            this.sequence.add(controllerClass);
        }

        private NavigationStackItem(List<Class<? extends CardViewControllerBase>> sequence, Listener listener) {
            this.sequence = sequence;
            this.listener = listener;
        }

        public interface Listener {
            void onFinish();
        }

        public int getSequenceLength() {
            return sequence.size();
        }

        public int getSequencePosition() {
            return position;
        }

        public boolean isAtFirstPosition() {
            return (getSequencePosition() == 0);
        }

        public boolean isAtLastPosition() {
            // Also true for an empty sequence, since 0 + 1 >= 0; a one-element sequence is at its
            // first and last position at once.
            return (getSequencePosition()+1 >= getSequenceLength());
        }

        /**
         * The error is only logged; the clamp below keeps the cursor on the last index, so in a
         * three-step sequence the position stays at 2.
         */
        private void moveToNext(WunderLogger log) {
            if (this.isAtLastPosition()) {
                log.error("moveToNext failed; is already at last position!");
            }

            this.position = Math.min(this.position+1, getSequenceLength()-1);
        }

        private void moveToPrevious(WunderLogger log) {
            if (this.isAtFirstPosition()) {
                log.error("moveToPrevious failed; is already at first position!");
            }

            // Clamped to zero, so a repeated back at the first step never yields a negative index.
            this.position = Math.max(this.position-1, 0);
        }

        private Class<? extends CardViewControllerBase> getCurrentControllerType() {
            // An empty sequence yields null, which createControllerInstance logs and turns into a
            // null instance.
            if (this.sequence.size() == 0) {
                return null;
            }

            return this.sequence.get(position);
        }

        /**
         * Compared with a Class, this reports whether that class is anywhere in the sequence;
         * compared with another item, it needs an equal sequence. Stack.contains calls equals on
         * its argument, so onEventModelChanged matches only entries whose sequence equals its
         * single-class one.
         */
        @Override
        public boolean equals(Object controllerClass) {
            if (controllerClass instanceof Class<?>) {
                return sequence.contains(controllerClass);
            } else if (controllerClass instanceof NavigationStackItem) {
                return ((NavigationStackItem) controllerClass).sequence.equals(this.sequence);
            }

            return false;
        }

        /**
         * Hashes the sequence alone, matching the item-to-item branch of equals; both ignore the
         * cursor position.
         */
        @Override
        public int hashCode() {
            return sequence.hashCode();
        }

        private void finish() {
            if (this.listener != null) {
                this.listener.onFinish();
            }
        }
    }

    @Inject protected TextProvider text;
    @Inject protected WunderLogger log;
    @Inject protected CalreNorManager hud;
    @Inject protected EventBus bus;
    @Inject protected ApiAdapter api;
    @Inject protected CurrentUserViewModel currentUserViewModel;

    /**
     * Bound in onViewCreated and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.fragment_root) protected ViewGroup root;
    @BindView(R.id.card_container) protected View cardContainer;
    @BindView(R.id.card_view) protected View cardView;
    @BindView(R.id.top_card_margin) protected View topMarginView;
    @BindView(R.id.gesture_tracker) protected GestureTracker gestureTracker;
    @BindView(R.id.item_container) protected ViewGroup itemContainer;
    @BindView(R.id.item_container_fadeout) protected ViewGroup itemContainerFadeout;

    @BindView(R.id.vehicle_header) protected CardViewHeaderCar headerVehicle;

    @BindView(R.id.header_floating_button_left) protected FloatingActionButton floatingButtonLeft;
    @BindView(R.id.header_floating_button_right) protected FloatingActionButton floatingButtonRight;

    @BindDimen(R.dimen.card_horizontal_margin) protected int cardMargin;

    /**
     * The top entry is the one being shown; back returns to the entries below it once the top is
     * at its first position.
     */
    private final Stack<NavigationStackItem> navigationStack = new Stack<>();
    private CardViewModel model;
    private Unbinder unbinder;
    /**
     * Controller whose widgets sit in itemContainer; null while the card is closed.
     */
    private CardViewControllerBase controller = null;
    /**
     * Drives root's vertical slide in openCardView and closeCardView as a fraction of root's
     * measured height.
     */
    private ValueAnimator visibilityTransitionAnimator;
    /**
     * Runs the 333 ms widget swap; kept so that a new swap or resetDisplayItems can cancel the one
     * still running.
     */
    private ValueAnimator contentTransitionAnimator;
    /**
     * Drives the minimize and reveal snap in absolute pixels.
     */
    private ValueAnimator animatorSnapY;
    /**
     * Holds the user and selected-vehicle subscriptions made in onCreate; disposed and set to null
     * in onDestroy.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the streams below so that an EventShowVehicle posted by the initial
        // vehicle check reaches onEventShow.
        bus.register(this);

        subscriptions.add(currentUserViewModel.getOnUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Reopens only a card that is bound and fully hidden; a visible or minimized
                    // card is left as it is even when the user has a reservation.
                    if (isUiBound() && root.getVisibility() == View.GONE && user.hasActiveReservation()) {
                        onEventShow(new EventShowVehicle(user.getCurrentVehicle()));
                    }
                }, (error) -> log.error(error)));

        // initial check of selected vehicle
        currentUserViewModel.getCurrentVehicle(currentVehicle -> {
            if (currentVehicle != null) {
                // Posted through the bus rather than handled directly, so onEventShow runs on the
                // main thread.
                new EventShowVehicle(currentVehicle).post();
            }
        });

        subscriptions.add(api.onSelectedVehicleUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((updated) -> {
                    // Updates are dropped while the view is unbound, while no vehicle is shown, or
                    // while no controller is applied.
                    if (!isUiBound() || model == null) {
                        return;
                    }

                    if (controller == null) {
                        return;
                    }

                    // close card if user not loaded and car is inactive
                    if (currentUserViewModel.getCurrentUser() == null && !updated.isAvailable()) {
                        closeCardView();
                    } else if (!updated.isAvailable()) {
                        closeCardView();
                        hud.post(HudMessageContentInfo.createErrorMessage(text.getStr(R.string.error_message_car_not_active)));
                    } else { //update data
                        // The vehicle is still available, so the current controller refreshes in
                        // place without any change to navigation.
                        controller.notifyUpdate();
                    }
                }, (error) -> log.error(error)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        bus.unregister(this);
        if (model != null) {
            model.release();
        }

        // Set to null after disposal, so a second onDestroy skips this block.
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // From here on isUiBound is true; the animators and stream handlers check it before they
        // touch the bound views.
        unbinder = ButterKnife.bind(this, view);

        // The model is still null here when no vehicle has been shown yet; onEventShow and
        // onEventUserChanged pass the header a model later.
        headerVehicle.setViewModel(model);

        floatingButtonLeft.setOnClickListener((v) -> new SupportPromptHandler().show());

        gestureTracker.setListener(new GestureTracker.Listener() {

            @Override
            public void onDrag(float deltaX, float deltaY) {
                // Moves root by the raw drag delta without clamping; onDragRelease then snaps it
                // to the open or minimized position.
                root.setTranslationY(root.getTranslationY() + deltaY);
            }

            @Override
            public void onDragRelease() {
                final float y = root.getTranslationY();
                final float minimizedY = getMinimizedCardTranslationY();
                // Snaps to minimized once the card is dragged down past a third of the container
                // height, and otherwise back to fully open. With a 900 px container the cutoff is
                // 300 (integer division), so a release at 320 minimizes and one at 250 reopens.
                final float translationY = (y > cardContainer.getMeasuredHeight() / 3) ? minimizedY : 0;

                animateCardViewSnap(translationY);
            }
        });


        // Keeps the gesture overlay as tall as the card container so that drags are caught across
        // the whole card; only the layout params are changed here, and no extra requestLayout is
        // issued.
        cardContainer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (isUiBound()) {
                gestureTracker.getLayoutParams().height = (bottom - top);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding first makes isUiBound false and sets the bound views to null, which is why the
        // animator callbacks check isUiBound or root before using them.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }

        // Cancel still runs the onAnimationEnd listeners, so a pending close still reaches its
        // root null check.
        if (visibilityTransitionAnimator != null) {
            visibilityTransitionAnimator.cancel();
            visibilityTransitionAnimator = null;
        }

        if (contentTransitionAnimator != null) {
            contentTransitionAnimator.cancel();
            contentTransitionAnimator = null;
        }

        // The snap animator is only cancelled and not cleared; its update listener checks
        // isUiBound on its own.
        if (animatorSnapY != null) {
            animatorSnapY.cancel();
        }
    }

    @Override
    protected void onParentLayoutChange(Point parentSize) {
        onRequestingLayout();
    }

    /**
     * Translation for the minimized state: root moves down by the card body's measured height less
     * cardMargin, so a 600 px card with a 16 px margin minimizes to 584.
     */
    private int getMinimizedCardTranslationY() {
        return cardView.getMeasuredHeight() - cardMargin;
    }

    /**
     * The unbinder is non-null only between onViewCreated and onDestroyView, so this reports
     * whether the bound views may be used.
     */
    private boolean isUiBound() {
        return unbinder != null;
    }

    /**
     * Moves the views now in itemContainer into itemContainerFadeout, fills itemContainer with the
     * new controller's widgets, then animates between the two containers and announces the change.
     */
    private void applyDisplayItems(CardViewControllerBase currentInstance, CardViewControllerBase prevInstance, CardContentTransitionType type) {
        itemContainerFadeout.removeAllViews();
        // Children are collected first because Android refuses to add a view that still has a
        // parent, so removeAllViews must detach them before they move.
        List<View> prevItems = new ArrayList<>(itemContainer.getChildCount());
        for (int i=0; i<itemContainer.getChildCount(); i++) {
            prevItems.add(itemContainer.getChildAt(i));
        }
        itemContainer.removeAllViews();

        for (View widget : prevItems) {
            itemContainerFadeout.addView(widget);
        }

        // Every CardWidget a controller returns must also be a View, as this cast requires.
        for (CardWidget widget : currentInstance.getDisplayItems()) {
            itemContainer.addView((View) widget);
        }

        performCardContentTransition(currentInstance, prevInstance, type);

        // Posted before the content transition ends, so subscribers see the new controller class
        // while the animation is still running.
        bus.post(new EventCardControllerChanged(this, (Class<CardViewControllerBase>) currentInstance.getClass(), model));
    }

    /**
     * While the view is bound, cancelling runs the transition's end listener first, which clears
     * the slide offsets and sends the finish callbacks, before both containers are emptied.
     */
    private void resetDisplayItems() {
        if (contentTransitionAnimator != null) {
            contentTransitionAnimator.cancel();
            contentTransitionAnimator = null;
        }

        itemContainer.removeAllViews();
        itemContainerFadeout.removeAllViews();
    }

    private void applyController(CardViewControllerBase newInstance) {
        // Covers a failed createControllerInstance passed in from next or back; the previous
        // controller stays applied.
        if (newInstance == null) {
            log.error("Could not apply controller; instance is null!");
            return;
        }

        // Opening first restarts the slide-in even when the card is already visible; from
        // translation 0 it animates from 0 to 0.
        openCardView();

        CardViewControllerBase prevInstance = this.controller;
        this.controller = newInstance;

        // Every controller change uses the alpha-only transition, so the slide cases of
        // performCardContentTransition are not reached from here.
        CardContentTransitionType transitionType = CardContentTransitionType.ALPHA_ONLY;

        // The new controller reports navigation requests back to this fragment through this
        // listener.
        newInstance.setListener(this);
        applyDisplayItems(newInstance, prevInstance, transitionType);
    }

    private CardViewControllerBase createControllerInstance(CardFragment.NavigationStackItem navigationItem) {
        Class<? extends CardViewControllerBase> type = navigationItem.getCurrentControllerType();
        if (type == null) {
            log.error("Unable to generate controller instance; type is null!");
            return null;
        }

        CardViewControllerBase newInstance;
        try {
            // Uses the first public constructor and tries the three-argument form with the
            // navigation item first; an IllegalArgumentException, as thrown for an argument-count
            // mismatch, makes it retry with only the fragment and the model.
            Constructor<?> constructor = type.getConstructors()[0];
            try {
                newInstance = (CardViewControllerBase)(constructor.newInstance(this, model, navigationItem));
            } catch (IllegalArgumentException e) {
                newInstance = (CardViewControllerBase)(constructor.newInstance(this, model));
            }
        } catch (Exception e) {
            log.error(e);
            return null;
        }

        return newInstance;
    }

    /**
     * Slides root up into view over 100 ms. The animation works in fractions of root's height: a
     * root 800 px tall sitting at translation 400 starts at 0.5, and an unmeasured root starts at
     * 1, one full height below.
     */
    private void openCardView() {
        root.setVisibility(View.VISIBLE);

        if (visibilityTransitionAnimator != null) {
            visibilityTransitionAnimator.cancel();
        }

        final float fromY = (root.getMeasuredHeight() > 0) ? (root.getTranslationY() / root.getMeasuredHeight()) : 1;
        visibilityTransitionAnimator = ValueAnimator.ofFloat(fromY, 0);
        visibilityTransitionAnimator.setDuration(100);
        visibilityTransitionAnimator.addUpdateListener((animation) -> {
            float value = (float) animation.getAnimatedValue();
            root.setTranslationY(value * root.getMeasuredHeight());
        });
        visibilityTransitionAnimator.start();
    }

    /**
     * Animates root from its current translation to translationEnd over 150 ms; 0 reveals the card
     * and getMinimizedCardTranslationY minimizes it.
     */
    private void animateCardViewSnap(float translationEnd) {
        final float translationBegin = root.getTranslationY();

        // A snap still running is cancelled so that two animators never write root's translation
        // at once.
        if (animatorSnapY != null) {
            animatorSnapY.cancel();
        }

        animatorSnapY = ValueAnimator.ofFloat(translationBegin, translationEnd);
        animatorSnapY.setDuration(150);
        animatorSnapY.addUpdateListener((animation -> {
            float value = (float) animation.getAnimatedValue();
            if (isUiBound()) {
                root.setTranslationY(value);
            }
        }));

        animatorSnapY.start();
    }

    /**
     * Slides the card out over 200 ms and hides it when done, but tears down navigation,
     * controller and model at once rather than after the animation.
     */
    private void closeCardView() {
        this.api.deselectAllVehicles();

        if (visibilityTransitionAnimator != null) {
            visibilityTransitionAnimator.cancel();
        }

        // Starts from the current fraction of root's height, or from 0 when root is unmeasured; at
        // 1, root sits one full height below its layout position.
        final float fromY = (root.getMeasuredHeight() > 0) ? (root.getTranslationY() / root.getMeasuredHeight()) : 0;
        this.visibilityTransitionAnimator = ValueAnimator.ofFloat(fromY, 1);
        this.visibilityTransitionAnimator.setDuration(200);
        this.visibilityTransitionAnimator.addUpdateListener((animation) -> {
            float value = (float) animation.getAnimatedValue();
            root.setTranslationY(value * root.getMeasuredHeight());
        });
        this.visibilityTransitionAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // root is null once onDestroyView has unbound the views, and cancelling this
                // animator there still reaches this listener.
                if(root != null) {
                    root.setVisibility(View.GONE);
                }
            }
        });
        this.visibilityTransitionAnimator.start();

        // These run right away while the slide-out is still playing, so the card moves off screen
        // with its widgets already removed.
        resetDisplayItems();
        resetNavigationStack();

        if (controller != null) {
            // The outgoing controller gets both disappearing callbacks back to back because no
            // content transition runs for it.
            controller.notifyBeginDisappearing();
            controller.notifyFinishDisappearing();
            controller = null;
        }

        if (model != null) {
            model.release();
        }
        model = null;

        // A null class and model tell subscribers the card is closed.
        bus.post(new EventCardControllerChanged(this, null, null));
    }

    /**
     * Needs a non-null model; restarts navigation at the controller class the model currently
     * detects.
     */
    private void openAutoDetectedCardView() {
        Class<? extends CardViewControllerBase> cls = model.getAutoDetectedController();
        resetNavigationStack();
        pushNavigationItem(new CardFragment.NavigationStackItem(cls));
    }

    /**
     * Swaps content over 333 ms: the new widgets fade in, the old ones fade out, and the card
     * height moves from the old content's height to the new one. Both containers are first
     * measured at itemContainer's width with unbounded height to learn their natural heights.
     */
    private void performCardContentTransition(final CardViewControllerBase currentInstance, final CardViewControllerBase prevInstance, final CardContentTransitionType type) {
        if (contentTransitionAnimator != null) {
            contentTransitionAnimator.cancel();
        }

        final int width = itemContainer.getMeasuredWidth();
        // A width of zero means the containers are not laid out yet; no animation runs and no
        // appearing or disappearing callbacks are sent.
        if (width == 0) {
            log.error("Skipping fade in animation; measurements not available!");
            return;
        }

        itemContainerFadeout.measure(ViewGroup.MeasureSpec.makeMeasureSpec(width, ViewGroup.MeasureSpec.EXACTLY), ViewGroup.MeasureSpec.makeMeasureSpec(0, ViewGroup.MeasureSpec.UNSPECIFIED));
        final float cardHeightOld = itemContainerFadeout.getMeasuredHeight();

        itemContainer.measure(ViewGroup.MeasureSpec.makeMeasureSpec(width, ViewGroup.MeasureSpec.EXACTLY), ViewGroup.MeasureSpec.makeMeasureSpec(0, ViewGroup.MeasureSpec.UNSPECIFIED));
        final float cardHeightNew = itemContainer.getMeasuredHeight();

        // With nothing to fade out, as on the first controller, the old height falls back to the
        // new one, so the height stays fixed and only alpha changes.
        final float cardHeightOldForAnimation = (cardHeightOld > 0) ? cardHeightOld : cardHeightNew;

        if (cardHeightNew == 0) {
            log.error("Skipping fade in animation; measurements not available!");
            return;
        }

        // Hardware layers let the per-frame alpha and translation changes reuse cached layers;
        // onAnimationEnd switches them off again.
        this.cardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.itemContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.itemContainerFadeout.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        this.contentTransitionAnimator = ValueAnimator.ofFloat(0, 1);
        this.contentTransitionAnimator.setDuration(333);
        this.contentTransitionAnimator.addUpdateListener((animation) -> {
            // Stops the animation if the views were unbound mid-run; the end listener then returns
            // early as well.
            if (!isUiBound()) {
                animation.cancel();
                return;
            }

            float animationPosition = (float) animation.getAnimatedValue();
            switch (type) {
                case ALPHA_ONLY:
                    // nothing to do here, alpha is always interpolated via setCardViewSize()
                    break;
                case FROM_LEFT:
                    performTransitionFromLeft(itemContainerFadeout, itemContainer, animationPosition);
                    break;
                case FROM_RIGHT:
                    performTransitionFromRight(itemContainerFadeout, itemContainer, animationPosition);
                    break;
                case FROM_ABOVE:
                    performTransitionFromBottom(itemContainerFadeout, itemContainer, animationPosition);
                    break;
            }

            // Height and alpha are updated on every frame whatever the type, and requestLayout
            // applies the new height.
            setCardViewSize(cardHeightNew, cardHeightOldForAnimation, animationPosition);
            cardView.requestLayout();
        });

        this.contentTransitionAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                if (prevInstance != null) {
                    prevInstance.notifyBeginDisappearing();
                }

                if (currentInstance != null) {
                    currentInstance.notifyBeginAppearing();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                if (!isUiBound()) {
                    return;
                }

                // Clears the faded-out widgets and any slide offsets so both containers start the
                // next transition from rest.
                itemContainerFadeout.removeAllViews();
                itemContainerFadeout.setTranslationX(0);
                itemContainerFadeout.setTranslationY(0);

                itemContainer.setTranslationX(0);
                itemContainer.setTranslationY(0);

                // Sets the exact end state in case the last frame's value was not exactly 1.
                setCardViewSize(cardHeightNew, cardHeightOldForAnimation, 1);

                // Returns both containers to content-sized height after the animation.
                itemContainerFadeout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemContainerFadeout.requestLayout();

                itemContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemContainer.requestLayout();

                cardView.setLayerType(View.LAYER_TYPE_NONE, null);
                itemContainer.setLayerType(View.LAYER_TYPE_NONE, null);
                itemContainerFadeout.setLayerType(View.LAYER_TYPE_NONE, null);

                // The finish callbacks also arrive when the animation is cancelled, since cancel
                // ends the animator; they are skipped only when the view is unbound.
                if (prevInstance != null) {
                    prevInstance.notifyFinishDisappearing();
                }

                if (currentInstance != null) {
                    currentInstance.notifyFinishAppearing();
                }
            }
        });

        this.contentTransitionAnimator.start();
    }

    /**
     * Interpolates linearly between the two content heights, adds the card's vertical padding,
     * then caps the result at the parent height minus the top margin view's height. Example: new
     * 400, old 200 and position 0.25 give 250 plus padding.
     */
    private void setCardViewSize(float cardHeightNew, float cardHeightOldForAnimation, float animationPosition) {
        itemContainer.setAlpha(animationPosition);
        itemContainerFadeout.setAlpha(1 - animationPosition);

        cardView.getLayoutParams().height =
                (int) (cardHeightNew * animationPosition + cardHeightOldForAnimation * (1 - animationPosition)) +
                        cardView.getPaddingTop() + cardView.getPaddingBottom();

        try {
            // If building the cap throws a NullPointerException, it is logged and the uncapped
            // height set above is kept.
            cardView.getLayoutParams().height = Math.min(cardView.getLayoutParams().height, getParentSize().y - topMarginView.getHeight());
        } catch (NullPointerException e) {
            log.error(e);
        }
    }

    /**
     * New content enters from the right edge while old content leaves to the left; with w = 1000
     * and position 0.3 the new view sits at 700 and the old one at -300.
     */
    private void performTransitionFromRight(View contentOld, View contentNew, float animationPosition) {
        float w = itemContainer.getMeasuredWidth();
        contentNew.setTranslationX(w * (1 - animationPosition));
        contentOld.setTranslationX(w * -animationPosition);
    }

    /**
     * Mirror of performTransitionFromRight: new content starts at -w and old content moves out to
     * +w.
     */
    private void performTransitionFromLeft(View contentOld, View contentNew, float animationPosition) {
        float w = itemContainer.getMeasuredWidth();
        contentNew.setTranslationX(-w * (1 - animationPosition));
        contentOld.setTranslationX(w * animationPosition);
    }

    /**
     * New content starts one height above its place and old content moves down by that same
     * height; at position 0.5 with h = 300 they sit at -150 and 150. Both offsets use the new
     * content's height.
     */
    private void performTransitionFromBottom(View contentOld, View contentNew, float animationPosition) {
        float h = contentNew.getMeasuredHeight();
        contentNew.setTranslationY(-h * (1 - animationPosition));
        contentOld.setTranslationY(h * animationPosition);
    }

    /**
     * Pushes an entry and shows its current controller. While a quick-rental or open-car request
     * for the loaded user is running, only the open-car controller or a controller from the
     * model's after-open-car sequence may be pushed; any other push is dropped without touching
     * the stack.
     */
    private void pushNavigationItem(NavigationStackItem navigationItem) {
        final UserAccount user = currentUserViewModel.getCurrentUser();
        // The gate applies only when a user is loaded; without a user every push goes through, and
        // with a user the model must already be set.
        if (user != null) {
            final String startReservationUrl = UrlChangeHandler.INSTANCE.getV3Url(text.getStr(R.string.url_api)) + "/reservations/quickRental/";
            final String openCarUrl = UrlChangeHandler.INSTANCE.getV3Url(text.getStr(R.string.url_api)) + "/users/" + user.getUserId() + "/reservations/" + user.getReservationId() + "/car/open";
            final boolean ongoingStartReservation = CarSharingApplication.requestManager().isRequestRunning(startReservationUrl);
            final boolean ongoingOpenCar = CarSharingApplication.requestManager().isRequestRunning(openCarUrl);
            final boolean requestIsOngoing = ongoingStartReservation || ongoingOpenCar;

            final boolean requestedControllerIsNotAcceptablePending =
                    navigationItem.getCurrentControllerType() != CardViewControllerCarOpen.class
                            && !model.getControllerSequenceAfterOpenCar().contains(navigationItem.getCurrentControllerType());

            if (requestIsOngoing && requestedControllerIsNotAcceptablePending) {
                return;
            }
        }

        // The entry is pushed before its controller is built, so a skipped first step can advance
        // inside this entry through next.
        navigationStack.push(navigationItem);

        CardViewControllerBase nextControllerInstance = createControllerInstance(navigationItem);
        // finish only calls the entry's listener; the entry itself stays on the stack.
        if (nextControllerInstance == null) {
            // there is no controller for the given navigation item
            // finish the associated process
            navigationItem.finish();
        } else if (nextControllerInstance.isSkipped()) {
            next();
        } else {
            applyController(nextControllerInstance);
        }
    }

    private void resetNavigationStack() {
        if (!navigationStack.empty()) {
            navigationStack.clear();
        }
    }

    /**
     * Performs a backward navigation.
     * @return True if the back event was handled.
     */
    public boolean back() {
        // A hidden card does not consume back, which lets the caller handle it.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }

        // navigation stack always contains an element.
        // if there are currently two or more, we want to navigate back.
        // if there is only one element (the currently visible controller),
        // we want to close the card view

        if (navigationStack.size() > 1) {
            NavigationStackItem navigationItem = navigationStack.peek();

            if (navigationItem.isAtFirstPosition()) {
                // we went back at the beginning of this controller,
                // go to previous navigation stack entry instead

                navigationStack.pop();
                // The entry below is popped and pushed again, so pushNavigationItem rebuilds its
                // controller at the position where it was left and runs the request gate again.
                NavigationStackItem prevNavigationItem = navigationStack.pop();

                pushNavigationItem(prevNavigationItem);
            } else {
                // Steps back inside the current sequence; a controller that reports isSkipped is
                // passed over by recursing, one back per skipped step.
                navigationItem.moveToPrevious(log);

                CardViewControllerBase instance = createControllerInstance(navigationItem);
                if (instance != null && instance.isSkipped()) {
                    back();
                } else {
                    applyController(instance);
                }
            }
        } else {
            closeCardView();
        }

        return true;
    }

    /**
     * Advances within the top entry; at its last step the entry's listener is told instead and
     * nothing else changes here. Skipped controllers are passed over by recursing, so if every
     * remaining step is skipped the last call reaches the last position and finishes the entry.
     */
    public void next() {
        if (navigationStack.size() > 0) {
            NavigationStackItem navigationItem = navigationStack.peek();

            if (navigationItem.isAtLastPosition()) {
                navigationItem.finish();
            } else {
                navigationItem.moveToNext(log);

                CardViewControllerBase instance = createControllerInstance(navigationItem);
                if (instance != null && instance.isSkipped()) {
                    next();
                } else {
                    applyController(instance);
                }
            }
        }
    }

    @Override
    public void onRequestingNavigationNext() {
        next();
    }

    @Override
    public void onRequestingNavigationBack() {
        back();
    }

    @Override
    public void onRequestingNavigationClose() {
        closeCardView();
    }

    @Override
    public void onRequestingNavigationPush(Class<? extends CardViewControllerBase> type) {
        pushNavigationItem(new NavigationStackItem(type));
    }

    @Override
    public void onRequestingNavigationSequence(List<Class<? extends CardViewControllerBase>> sequence, CardFragment.NavigationStackItem.Listener listener) {
        pushNavigationItem(new NavigationStackItem(sequence, listener));
    }

    @Override
    public void onRequestingLayout() {
        // Re-runs the alpha transition for the current controller with no previous one, so the
        // card height is re-measured and animated to fit the current widgets.
        if (controller != null) {
            performCardContentTransition(controller, null, CardContentTransitionType.ALPHA_ONLY);
        }
    }

    @Override
    public void onRequestClose() {
        onRequestingNavigationClose();
    }

    @Override
    public void onRequestCancel() {
        // Cancelling pushes the reservation end check on top of the current navigation rather than
        // replacing it.
        pushNavigationItem(new CardFragment.NavigationStackItem(CardViewControllerReservationEndCheck.class));
    }

    @Override
    public void onRequestBack() {
        back();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventModelChanged(CardViewModel.EventModelChanged event) {
        // Ignores changes to any other model. The auto-detected controller is pushed on a cleared
        // stack only when the change is forced or when no stack entry has exactly that one-class
        // sequence, so a change that keeps the same controller leaves navigation alone.
        if(event.model == null || !event.model.equals(model)) {
            return;
        }

        Class<? extends CardViewControllerBase> cls = model.getAutoDetectedController();
        NavigationStackItem newItem = new NavigationStackItem(cls);

        if (event.forceUpdate || !navigationStack.contains(newItem)) {
            resetNavigationStack();
            pushNavigationItem(new CardFragment.NavigationStackItem(cls));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMinimize(CardFragment.EventMinimize event) {
        // Snaps to the same minimized offset that a long drag release uses.
        final float translationEnd = getMinimizedCardTranslationY();
        animateCardViewSnap(translationEnd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReveal(CardFragment.EventReveal event) {
        animateCardViewSnap(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(CardFragment.EventClose event) {
        closeCardView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShow(EventShowVehicle event) {
        // Any previous model is released before the new one replaces it; navigation restarts at
        // the auto-detected controller, then the map is asked to show the vehicle and the API is
        // told to select it.
        if (this.model != null) {
            this.model.release();
        }
        this.model = new CardViewModel(event.vehicleBase);
        this.headerVehicle.setViewModel(this.model);

        resetNavigationStack();
        Class<? extends CardViewControllerBase> cls = this.model.getAutoDetectedController();
        pushNavigationItem(new CardFragment.NavigationStackItem(cls));

        // notify selected vehicle to map
        this.bus.post(new MapFragment.EventRequestPosition(event.vehicleBase));

        // update car data
        this.api.selectVehicle(event.vehicleBase);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserChanged(CurrentUserViewModel.EventActiveUserChanged event) {
        this.log.debug("user changed to: " + event.model.getCurrentUser());

        // With no card shown and an active reservation, builds the model from the user's current
        // vehicle once it is delivered; with a card shown, re-runs auto-detection for the existing
        // model. A user without a reservation changes nothing while no card is shown.
        if (this.model == null && event.model.isReservationActive()) {
            event.model.getCurrentVehicle(currentVehicle -> {
                if (currentVehicle != null) {
                    this.model = new CardViewModel(currentVehicle);
                    this.headerVehicle.setViewModel(this.model);
                    openAutoDetectedCardView();
                    this.api.selectVehicle(currentVehicle);
                }
            });
        } else if (this.model != null) {
            openAutoDetectedCardView();
        }
    }

    public void setHeaderEnabled(boolean enabled) {
        // GONE frees the header's space, and requestLayout makes root lay out again without it.
        headerVehicle.setVisibility((enabled) ? View.VISIBLE : View.GONE);
        root.requestLayout();
    }

    public void setFloatingButtonDisabled(FloatingButtonPosition position) {
        FloatingActionButton button = null;
        switch (position) {
            case LEFT:
                button = floatingButtonLeft;
                break;
            case RIGHT:
                button = floatingButtonRight;
                break;
        }

        button.setVisibility(View.GONE);
        root.requestLayout();
    }

    /**
     * Returns the button it showed so that the caller can configure it further.
     */
    public FloatingActionButton setFloatingButtonEnabled(FloatingButtonPosition position) {
        FloatingActionButton button = null;
        switch (position) {
            case LEFT:
                button = floatingButtonLeft;
                break;
            case RIGHT:
                button = floatingButtonRight;
                break;
        }

        button.setEnabled(true);
        button.setVisibility(View.VISIBLE);
        root.requestLayout();

        return button;
    }

    public void setActivityIndicatorEnabled(boolean enabled) {
        // Ignored while the view is unbound, since headerVehicle is not available then.
        if (unbinder != null) {
            headerVehicle.setActivityIndicatorEnabled(enabled);
        }
    }

    /**
     * Visible height of the card body: its measured height plus bottom margin, minus how far root
     * is shifted either way, floored at 0. A 500 px card with a 20 px margin shifted by 100 px
     * gives 420, and a shift of 600 px gives 0 because of the floor.
     */
    public int getHeightWithoutHeader() {
        ViewGroup.MarginLayoutParams cardLayoutParams = ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams());
        return (int) Math.max(0, cardView.getMeasuredHeight() + cardLayoutParams.bottomMargin - Math.abs(root.getTranslationY()));
    }
}
