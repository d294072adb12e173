/*
 * Single-method contract: implementations only report the type string that trigger conditions
 * compare against.
 */
package app.messaging;

/**
 * Something the user did that in-app message triggers are matched against. The type names the
 * kind of event, as the trigger conditions write it ("custom_event", "push_click").
 */
public interface Event {

    String getEventType();
}
