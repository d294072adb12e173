/*
 * Event carrying a name plus the properties and context handed to PropertiedEvent; the name is
 * kept as given and the type string is always custom_event.
 */
package app.messaging;

import com.braze.models.outgoing.BrazeProperties;

public class CustomEvent extends PropertiedEvent {
    private final String eventName;

    public CustomEvent(String eventName, BrazeProperties properties, EventContext eventContext) {
        super(properties, eventContext);
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    @Override
    public String getEventType() {
        return "custom_event";
    }
}
