/*
 * Abstract base for controllers that build and drive one card shown by a CardFragment. Subclasses
 * supply widgets through onCreateDisplayItems and may override the lifecycle hooks. The base keeps
 * a view state, registers with the event bus while appearing (only when the subclass has
 * @Subscribe methods), and forwards navigation requests to its Listener. The notify methods move
 * the state through appearing, enabled, disappearing and disabled; each guards against being
 * repeated, and finishing the disappearance drops the fragment and composer references. Progress
 * is shown through the fragment's activity indicator, toggled by setProgressing or by the
 * RequestActivityIndicatorController callback. CardContentComposer collects widgets and passes
 * attach and detach notices to every CardWidget in their view trees.
 */
package app.cardview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ActivityAccessor;
import app.R;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.injection.ApplicationModule;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;
import app.util.ui.RequestActivityIndicatorController;
import app.view.InfoPrompt;

import com.sysarel.businesscomponents.bottomsheet.HardwareActionsConfig;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.customcomponents.extension.ActivityKt;
import com.sysarel.customcomponents.notificationbanner.FleetBanner;
import com.sysarel.lib_logger.WunderLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class CardViewControllerBase implements
        RequestActivityIndicatorController.Listener {
    @Inject protected ActivityAccessor activityAccessor;
    @Inject protected BottomSheetManager bottomSheetManager;
    @Inject protected EventBus bus;
    @Inject protected LocationDataProvider locationDataProvider;
    @Inject protected CurrentUserViewModel currentUserViewModel;
    @Inject protected AnalyticsWrapper analytics;
    @Inject protected TextProvider textProvider;
    @Inject protected WunderLogger log;
    @Inject protected FleetLocalConfig localConfig;
    @Inject protected CustomerConfiguration remoteConfig;
    @Inject protected TrackingManager trackingManager;

    protected final CardViewModel model;
    protected Context context;
    protected HardwareActionsConfig hardwareActionsConfig;

    /**
     * A weak reference, so the controller does not keep the fragment alive; the field is set to
     * null once disappearing finishes.
     */
    private WeakReference<CardFragment> fragment;
    private RequestActivityIndicatorController activityIndicatorController;
    /**
     * Starts as ENABLED, which is one of the states setProgressing accepts, so the constructor
     * call below passes its guard.
     */
    private ViewState viewState = ViewState.ENABLED;
    private CardContentComposer composer;
    private Listener listener;

    public CardViewControllerBase(CardFragment fragment, CardViewModel model) {
        super();
        this.model = model;
        this.fragment = new WeakReference<>(fragment);
        // Injection must come first: activityAccessor and remoteConfig, used on the next lines,
        // are null until this call fills them.
        ApplicationModule.getAggregatorEntryPoint().inject(this);

        // The context is the activity that is current at construction time and is kept for the
        // controller's whole life.
        context = activityAccessor.getCurrentActivity();

        // With the state still ENABLED, this turns off the fragment's activity indicator and
        // leaves the state at ENABLED.
        setProgressing(false);

        // The five vehicle hardware options are read from the remote configuration once, here;
        // later configuration changes do not reach this controller.
        hardwareActionsConfig = new HardwareActionsConfig(
                remoteConfig.getRemoteConfig().getVehicle().getHonk(),
                remoteConfig.getRemoteConfig().getVehicle().getCableLock(),
                remoteConfig.getRemoteConfig().getVehicle().getCentralLock(),
                remoteConfig.getRemoteConfig().getVehicle().getSaddleLock(),
                remoteConfig.getRemoteConfig().getVehicle().getTailboxLock()
        );
    }

    protected final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final CardFragment getFragment() {
        // Returns null after notifyFinishDisappearing, or once the fragment has been garbage
        // collected.
        return fragment != null ? fragment.get() : null;
    }

    protected final boolean isEnabled() {
        return viewState == ViewState.ENABLED;
    }

    public final List<CardWidget> getDisplayItems() {
        // The composer is created lazily and reused on later calls, until notifyFinishDisappearing
        // clears it.
        if (composer == null) {
            composer = new CardContentComposer(context);
        }

        onCreateDisplayItems(composer);
        // Returns the composer's own list object, not a copy.
        return composer.cardWidgetList;
    }

    protected final RequestActivityIndicatorController getActivityIndicatorController() {
        // Created on first request, with this controller as its listener; its state changes come
        // back through onActivityStateChanged.
        if (activityIndicatorController == null) {
            activityIndicatorController = new RequestActivityIndicatorController(this);
        }
        return activityIndicatorController;
    }

    protected final void setProgressing(boolean isProgressing) {
        // Only ENABLED, PROGRESSING and DISABLED may change progress. For example, calling this
        // while APPEARING or DISAPPEARING only logs an error and leaves both the indicator and the
        // state unchanged.
        if (viewState != ViewState.ENABLED && viewState != ViewState.PROGRESSING
            && viewState != ViewState.DISABLED) {
            log.error("Unable to change progressing state; Invalid state " + viewState);
            return;
        }

        if (getFragment() != null) {
            getFragment().setActivityIndicatorEnabled(isProgressing);
        }

        // true leads to PROGRESSING and false to ENABLED, so a DISABLED controller that is passed
        // false becomes ENABLED.
        viewState = !isProgressing ? ViewState.ENABLED : ViewState.PROGRESSING;
    }

    protected final void showNotInReachPopup() {
        // The dialog is attached to the activity that is current at call time, while the strings
        // come from the context captured at construction.
        InfoPrompt.Builder builder = new InfoPrompt.Builder(activityAccessor.getCurrentActivity(),
                context.getResources().getString(R.string.alert_error_title),
                context.getResources().getString(R.string.card_distance_check_info));

        builder.setPrimaryAction(R.string.alert_error_button_dismiss,
                Dialog::dismiss).create().show();

    }

    public final void notifyBeginAppearing() {
        // A repeated call while already APPEARING does nothing, so onCreate runs once per
        // appearance.
        if (viewState == ViewState.APPEARING) {
            return;
        }

        viewState = ViewState.APPEARING;

        // EventBus throws when registering an object that has no @Subscribe methods, hence the
        // reflective check; the isRegistered test avoids registering twice.
        if (!bus.isRegistered(this) && hasSubscriberMethods()) {
            bus.register(this);
        }

        // onCreate runs after bus registration, so the subclass's subscriber methods are already
        // active when it runs.
        onCreate();

        logNotification(viewState);
    }

    public final void notifyFinishAppearing() {
        // Since the state starts as ENABLED, calling this without a prior notifyBeginAppearing
        // returns immediately and onFinishAppearing does not run.
        if (viewState == ViewState.ENABLED) {
            return;
        }

        viewState = ViewState.ENABLED;
        logNotification(viewState);

        onFinishAppearing();

        // A composer exists only if getDisplayItems has been called. Its widgets get their attach
        // notice only after onFinishAppearing.
        if (composer != null) {
            composer.triggerWidgetAttachment(true);
        }
    }

    public final void notifyUpdate() {
        // Has no state guard and calls onUpdate in any state.
        onUpdate();

        logNotification(viewState);
    }

    public final void notifyBeginDisappearing() {
        // Both DISABLED and DISAPPEARING make a repeated call a no-op, so widgets are detached
        // only once.
        if (viewState == ViewState.DISABLED) {
            return;
        }

        if (viewState == ViewState.DISAPPEARING) {
            return;
        }

        viewState = ViewState.DISAPPEARING;
        logNotification(viewState);

        if (composer != null) {
            composer.triggerWidgetAttachment(false);
        }
    }

    public final void notifyFinishDisappearing() {
        // From any state other than DISABLED this tears down, including from ENABLED when
        // notifyBeginDisappearing was skipped.
        if (viewState == ViewState.DISABLED) {
            return;
        }

        viewState = ViewState.DISABLED;
        // onDestroy runs before the bus unregistration, so subscriber methods can still receive
        // events during it.
        onDestroy();
        bus.unregister(this);
        if (activityIndicatorController != null) {
            // The indicator controller is taken off the bus and dropped, so a later
            // getActivityIndicatorController builds a new one.
            bus.unregister(activityIndicatorController);
            activityIndicatorController = null;
        }

        // After this, getFragment returns null and the next getDisplayItems builds a new composer.
        fragment = null;
        composer = null;

        logNotification(viewState);
    }

    /**
     * Subclasses add their widgets to the given composer here; it runs on every getDisplayItems
     * call.
     */
    protected abstract void onCreateDisplayItems(CardContentComposer composer);

    protected void onUpdate() { }
    protected void onCreate() { }
    protected void onFinishAppearing() { }
    protected void onDestroy() { }
    protected void onInterfaceAccessChanged(boolean enabled) { }

    protected void showPositionNotAvailableBanner(Activity activity, ViewGroup parent) {
        // Returns without showing a banner when no activity is available.
        if (activity == null) {
            return;
        }

        ActivityKt.showNotificationBanner(
            activity,
            parent,
            activity.getString(R.string.alert_error_title),
            activity.getString(R.string.error_message_car_not_found),
            FleetBanner.BannerType.Error.INSTANCE
        );
    }

    private void logNotification(ViewState state) {
        // Includes the class and hashCode so log lines from different controller instances can be
        // told apart.
        log.debug("notify " + getClass() + " " + hashCode() + " " + state);
    }

    private boolean hasSubscriberMethods() {
        // getMethods lists only public methods, including inherited ones; EventBus subscriber
        // methods must be public, so these are the ones that matter.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected final void requestNavigationClose() {
        if (listener != null) {
            listener.onRequestingNavigationClose();
        }
    }

    protected final void requestNavigationBack() {
        if (listener != null) {
            listener.onRequestingNavigationBack();
        }
    }

    protected final void requestNavigationPush(
            Class<? extends CardViewControllerBase> toController) {
        if (listener != null) {
            listener.onRequestingNavigationPush(toController);
        }
    }

    protected final void requestNavigationCurrent() {
        // Pushes the controller class that the model picks as the current one.
        requestNavigationPush(model.getAutoDetectedController());
    }

    protected final void requestNavigationSequence(
            List<Class<? extends CardViewControllerBase>> controllerSequence,
            CardFragment.NavigationStackItem.Listener onComplete) {
        if (listener != null) {
            listener.onRequestingNavigationSequence(controllerSequence, onComplete);
        }
    }

    protected final void requestLayout() {
        if (listener != null) {
            listener.onRequestingLayout();
        }
    }

    // RequestActivityIndicatorController.Listener
    @Override
    public final void onActivityStateChanged(boolean isActive) {
        // An active request sets the controller to progressing and tells the subclass that
        // interface access is disabled; when it ends, both are reversed.
        setProgressing(isActive);
        onInterfaceAccessChanged(!isActive);
    }

    /**
     * By default a controller is not skipped; subclasses override this to report otherwise.
     */
    public boolean isSkipped() {
        return false;
    }

    private enum ViewState {
        ENABLED,
        DISABLED,
        PROGRESSING,
        APPEARING,
        DISAPPEARING
    }

    public static class CardContentComposer {
        @Inject protected WunderLogger log;
        /**
         * Holds only the top-level widgets that were added; nested CardWidgets are reached through
         * the view tree during attachment.
         */
        private final List<CardWidget> cardWidgetList = new ArrayList<>();
        private final Context context;
        /**
         * Starts detached, so the first triggerWidgetAttachment(true) delivers the attach notices.
         */
        private boolean isCardAttached = false;

        public CardContentComposer(Context context) {
            this.context = context;
            // Fills log, which addWidget uses to report rejected widgets.
            ApplicationModule.getAggregatorEntryPoint().inject(this);
        }

        public void addWidget(CardWidget widget) {
            // Widgets must be Views because attachment casts each entry to View. A widget that is
            // not a View is logged and left out of the list.
            if (!(widget instanceof View)) {
                log.error("Aborted adding widget: " + widget + "; must inherit from View!");
                return;
            }

            cardWidgetList.add(widget);
        }

        /**
         * Unlike addScrollView, this does not add the split view to the list; the caller decides
         * where to place it.
         */
        public CardWidgetSplitView createSplitView(OnCreateSplitView onCreate) {
            CardWidgetSplitView splitView = CardWidgetSplitView.createView(context);
            if (onCreate != null) {
                onCreate.onCreateSplitView(splitView);
            }
            return splitView;
        }

        public CardWidgetScrollView addScrollView(OnCreateScrollView onCreate) {
            CardWidgetScrollView scrollView = CardWidgetScrollView.createView(context);
            if (onCreate != null) {
                onCreate.onCreateScrollView(scrollView);
            }

            // Zero height with weight 1 makes the scroll view take the vertical space left over in
            // its LinearLayout parent.
            LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1f
            );
            scrollView.setLayoutParams(scrollViewParams);

            addWidget(scrollView);
            return scrollView;
        }

        private void triggerWidgetAttachment(boolean isAttached) {
            // Skips calls that would not change the state, so each widget is notified once per
            // attach or detach transition.
            if (isCardAttached == isAttached) {
                return;
            }

            isCardAttached = isAttached;

            for (CardWidget cardWidget : cardWidgetList) {
                // The cast holds because addWidget only admits widgets that are Views.
                triggerWidgetAttachmentStep((View) cardWidget, isAttached);
            }
        }

        private void triggerWidgetAttachmentStep(View view, boolean isAttached) {
            // Walks the whole subtree. For example, a ViewGroup widget that holds two CardWidget
            // children produces three callbacks: one for itself and one for each child.
            if (view instanceof CardWidget) {
                if (isAttached) {
                    ((CardWidget) view).onAttachedToCard();
                } else {
                    ((CardWidget) view).onDetachedFromCard();
                }
            }

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                    triggerWidgetAttachmentStep(viewGroup.getChildAt(i), isAttached);
                }
            }
        }

        protected interface OnCreateSplitView {
            void onCreateSplitView(CardWidgetSplitView splitView);
        }

        protected interface OnCreateScrollView {
            void onCreateScrollView(CardWidgetScrollView scrollView);
        }
    }

    /**
     * Implemented by whoever hosts the controller; the request methods call it only when a
     * listener has been set.
     */
    public interface Listener {
        void onRequestingNavigationClose();
        void onRequestingNavigationBack();
        void onRequestingNavigationNext();
        void onRequestingNavigationPush(
                Class<? extends CardViewControllerBase> navigationItemController);
        void onRequestingNavigationSequence(
                List<Class<? extends CardViewControllerBase>> itemControllers,
                CardFragment.NavigationStackItem.Listener onComplete);
        void onRequestingLayout();
    }
}
