/*
 * Keeps one EventContext, fixed at construction, and gives subclasses a trim helper for the
 * strings they compare.
 */
package app.messaging;

/**
 * An event with the context it was raised in. Subclasses supply the event type.
 */
public abstract class BaseEvent implements Event {

    private final EventContext eventContext;

    protected BaseEvent(EventContext eventContext) {
        this.eventContext = eventContext;
    }

    public EventContext getEventContext() {
        return eventContext;
    }

    /**
     * Drops surrounding whitespace, so ids compare equal however they were padded; null stays
     * null.
     */
    protected static String normalize(String value) {
        // Example: " abc " becomes "abc"; an all-blank string becomes empty, not null.
        return value == null ? null : value.trim();
    }
}
