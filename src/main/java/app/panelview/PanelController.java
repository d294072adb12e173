package app.panelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;

import app.injection.ApplicationModule;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;

/**
 * Base class for the MVC controllers that define the content of the main panel.
 * {@link PanelControllerMainMenu} is an example for an implementation of this base class.
 */
public abstract class PanelController {

    /**
     * Lifecycle phase of the panel on screen, delivered through setViewStatus.
     */
    public enum ViewStatus {
        APPEARING, SHOWN, DISAPPEARING, HIDDEN
    }

    public enum DisplayMode {
        HIDDEN, SIDE_VIEW, FULL_VIEW, FULL_SCREEN
    }

    public interface Listener {
        void onBack();
    }

    /**
     * Subclasses set this to false before create() to skip view binding; isUiBound() then stays
     * false.
     */
    protected boolean useButterKnife = true;

    /**
     * Starts true so the first create() always runs resume() and onResume().
     */
    private boolean isPaused = true;

    @Inject
    protected TopBarView.TopbarAccessor topbarAccessor;
    @Inject
    protected AnalyticsWrapper analytics;
    @Inject
    protected TrackingManager trackingManager;
    @Inject
    protected CustomerConfiguration remoteConfig;
    @Inject
    protected WunderLogger log;

    protected Listener listener;
    private ViewGroup rootView;
    private Unbinder unbinder;

    /**
     * Field injection runs before any subclass constructor body, so injected members are set
     * before create().
     */
    public PanelController() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    /**
     * Defines which regions in the screen are affected by this panel.
     */
    public abstract DisplayMode getDisplayMode();

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * True only between a binding create() and destroy(); subclass callbacks that may outlive the
     * view should check it first.
     */
    protected final boolean isUiBound() {
        return unbinder != null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    @MainThread
    public final void create(Context context) {
        // A second create() reuses the inflated view instead of inflating again.
        if (rootView == null){
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutRes(), null);
        }

        if (useButterKnife && unbinder == null) {
            unbinder = ButterKnife.bind(this, rootView);
        }

        // onCreate runs before resume, so views are bound and set up when onResume fires.
        onCreate();

        if (isPaused) {
            resume();
        }
    }

    /**
     * Guarded so repeated calls invoke onResume once per pause/resume cycle.
     */
    public final void resume() {
        if (isPaused) {
            isPaused = false;
            onResume();
        }
    }

    protected void onResume() {}

    public final void pause() {
        if (!isPaused) {
            isPaused = true;
            onPause();
        }
    }

    protected void onPause() {}

    /**
     * Pauses first so onPause always precedes onDestroy; then drops view, binding and listener, so
     * getRootView() returns null afterwards.
     */
    @MainThread
    public final void destroy() {
        if (!isPaused) {
            pause();
        }

        onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        rootView = null;
        listener = null;
    }

    protected void onDestroy() {}

    protected void onCreate() {}

    /**
     * Is supposed to handle the application's back navigation.
     *
     * @return true when the panel has consumed the event or false otherwise to handover the event
     * to the app's host activity
     */
    public boolean onBack() {
        return false;
    }

    /**
     * Notifies the panel about its current status.
     */
    public void setViewStatus(ViewStatus panelState) {
        onViewStatusChanged(panelState);
    }

    protected void onViewStatusChanged(ViewStatus panelState) {}

    /**
     * Any two instances of the same class are equal, whatever their state; hashCode matches this.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && this.getClass().equals(o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    protected TopBarView getPanelTopbar() {
        return topbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.PANEL);
    }
}
