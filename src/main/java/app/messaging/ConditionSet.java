/*
 * Gives one answer per event for the whole set; its JSON form is an array.
 */
package app.messaging;

import org.json.JSONArray;

/**
 * A set of trigger conditions evaluated together against an event, with its JSON form.
 */
public interface ConditionSet {

    boolean evaluate(Event event);

    JSONArray forJsonPut();
}
