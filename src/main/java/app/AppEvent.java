/*
 * Base event that injects its own bus when constructed and posts itself, either sticky or plain.
 */
package app;

import app.injection.ApplicationModule;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AppEvent implements Serializable {
    @Inject
    protected EventBus bus;

    public AppEvent() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    public void post() {
        post(false);
    }

    public void post(boolean sticky) {
        if (sticky) {
            bus.postSticky(this);
        } else {
            // Plain posts are dropped when the bus reports no subscriber for this event's class;
            // sticky posts are always stored.
            if (bus.hasSubscriberForEvent(this.getClass())) {
                bus.post(this);
            }
        }
    }
}
