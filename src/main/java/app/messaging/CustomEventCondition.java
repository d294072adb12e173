/*
 * Trigger condition that reads an event name from JSON and matches only CustomEvent instances with
 * that name; forJsonPut writes the same type and data shape back out.
 */
package app.messaging;

import com.braze.support.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomEventCondition implements TriggerCondition {
    private String eventName;

    public CustomEventCondition(JSONObject json) throws JSONException {
        // Throws JSONException when data or event_name is absent, so a malformed condition fails
        // at construction.
        eventName = json.getJSONObject("data").getString("event_name");
    }

    @Override
    public boolean matches(Event event) {
        if (!(event instanceof CustomEvent)) {
            return false;
        }

        CustomEvent customEvent = (CustomEvent) event;

        // The comparison is exact and case-sensitive, and an event with a null or blank name never
        // matches.
        return !StringUtils.isNullOrBlank(customEvent.getEventName())
                && customEvent.getEventName().equals(eventName);
    }

    @Override
    public JSONObject forJsonPut() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "custom_event");

            JSONObject data = new JSONObject();
            data.put("event_name", eventName);
            jsonObject.put("data", data);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
