package app.messaging;

/**
 * What an event was raised in. The events only carry it along for whoever handles them.
 */
public interface EventContext {
}
