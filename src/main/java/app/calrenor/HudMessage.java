/*
 * Because equals and hashCode both combine the runtime class with the identifier, hash-based
 * collections and contains checks treat two such instances as one message. Two classes that share
 * an identifier stay distinct.
 */
package app.calrenor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the messages that the {@link CalreNorManager} queues and the
 * {@link CalreNorDashboardView} shows. Two messages are equal when they are of the same class and
 * carry the same identifier, so posting a message again is recognised as the same message.
 */
public abstract class HudMessage {

    /**
     * Something that happened to a shown message (a click, its timeout).
     */
    public interface Event {}

    /**
     * Creates the view that shows this message inside the given parent.
     */
    abstract View getContentView(Context context, ViewGroup parent);

    /**
     * Reacts to an event of the shown message, e.g. by closing it through the manager.
     */
    abstract void onEvent(Event event, CalreNorManager messagesManager);

    /**
     * Identifies the message for management purposes (equality, duplicates).
     */
    abstract String getIdentifier();

    /**
     * How long the message stays on screen; -1 means it never times out.
     */
    abstract long getDisplayDurationMilliseconds();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared rather than instanceof, so an instance of a subclass never equals
        // an instance of its parent class, even with the same identifier.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        String identifier = getIdentifier();
        String otherIdentifier = ((HudMessage) o).getIdentifier();
        return identifier != null ? identifier.equals(otherIdentifier) : otherIdentifier == null;
    }

    @Override
    public int hashCode() {
        String identifier = getIdentifier();
        // Uses the same two inputs as equals, so equal messages hash alike; a null identifier
        // counts as 0. For example, class hash h and identifier hash 5 give 31*h + 5.
        return 31 * getClass().hashCode() + (identifier != null ? identifier.hashCode() : 0);
    }
}
