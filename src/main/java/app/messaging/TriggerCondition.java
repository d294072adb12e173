/*
 * Single-condition counterpart of ConditionSet, serialized as one JSON object rather than an
 * array.
 */
package app.messaging;

import org.json.JSONObject;

/**
 * One condition of an in-app message trigger: whether an event matches it, and its JSON form.
 */
public interface TriggerCondition {

    boolean matches(Event event);

    JSONObject forJsonPut();
}
