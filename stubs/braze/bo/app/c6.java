/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the base of the SDK's events that carry
 * properties (bo.app is its internal package, which the app's PurchaseEvent extends). It keeps the
 * properties and the listener it was built with; d() names the event type.
 */
package bo.app;

import com.braze.models.outgoing.BrazeProperties;

public abstract class c6 implements q2 {

    private final BrazeProperties properties;
    private final r1 listener;

    protected c6(BrazeProperties properties, r1 listener) {
        this.properties = properties;
        this.listener = listener;
    }

    public BrazeProperties getProperties() {
        return properties;
    }

    public r1 getListener() {
        return listener;
    }

    public abstract String d();
}
