/*
 * Tells a listener whether any of a set of monitored requests is running. Callers add URL
 * signatures by string resource. Each addition, and each request-state event from the bus, asks
 * the RequestManager about every signature and pushes the result to the listener. The constructor
 * injects the dependencies and registers this object on the bus.
 */
package app.util.ui;

import android.content.Context;

import app.communication.RequestManager;
import app.injection.ApplicationModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestActivityIndicatorController {
    @Inject protected EventBus bus;
    @Inject protected RequestManager requestManager;
    @Inject protected Context context;


    private final Listener listener;
    private final List<String> urlSignatureList = new ArrayList<>();

    public interface Listener {
        void onActivityStateChanged(boolean isRequestRunning);
    }

    public RequestActivityIndicatorController(Listener listener) {
        // Injection has to come first, because the bus field stays null until then and the
        // registration below uses it.
        ApplicationModule.getAggregatorEntryPoint().inject((this));
        this.listener = listener;
        bus.register(this);
    }

    /**
     * The bus holds a strong reference to this subscriber, so finalize is not reached while it is
     * still registered: the card controller that made it unregisters it when it disappears.
     */
    @Override
    protected void finalize() throws Throwable {
        bus.unregister(this);
        super.finalize();
    }

    public void setUrlSignatureToMonitor(int resId) {
        String signature = context.getResources().getString(resId);
        urlSignatureList.add(signature);
        // Reports at once, so the listener learns the state without waiting for the next bus
        // event; a signature added twice is simply checked twice.
        updateRequestActivity();
    }

    private void updateRequestActivity() {
        if (listener != null) {
            boolean isRequestRunning = false;
            // The result is true if any signature is running; with an empty list the listener is
            // told false.
            for (String urlItem : urlSignatureList) {
                if (requestManager.isRequestRunning(urlItem)) {
                    isRequestRunning = true;
                }
            }
            listener.onActivityStateChanged(isRequestRunning);
        }
    }

    /**
     * Bus events arrive on the main thread, but calls made through setUrlSignatureToMonitor run on
     * the caller's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestChanged(RequestManager.EventRequestStateChanged e) {
        updateRequestActivity();
    }
}
