/*
 * Base for events that also carry a properties object, which is stored as passed and returned
 * unchanged; the context is handled by BaseEvent.
 */
package app.messaging;

import com.braze.models.outgoing.BrazeProperties;

public abstract class PropertiedEvent extends BaseEvent implements PropertiesHolder {
    private BrazeProperties properties;

    protected PropertiedEvent(BrazeProperties properties, EventContext eventContext) {
        super(eventContext);
        this.properties = properties;
    }

    @Override
    public BrazeProperties getProperties() {
        return properties;
    }
}
