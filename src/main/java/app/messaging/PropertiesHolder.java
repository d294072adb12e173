/*
 * Exposes an event's BrazeProperties through one interface, whatever the event's concrete class.
 */
package app.messaging;

import com.braze.models.outgoing.BrazeProperties;

/**
 * An event that carries properties.
 */
public interface PropertiesHolder {

    BrazeProperties getProperties();
}
