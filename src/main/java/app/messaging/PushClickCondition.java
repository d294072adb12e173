/*
 * Trigger condition for push click events, optionally narrowed to one campaign id read from the
 * JSON data object; without an id it matches every push click.
 */
package app.messaging;

import com.braze.support.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushClickCondition implements TriggerCondition {
    private String campaignId;

    public PushClickCondition(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        // A missing data object or a JSON null campaign_id leaves campaignId null, and matches
        // then accepts any push click.
        if (data == null || data.isNull("campaign_id")) {
            return;
        }
        campaignId = data.optString("campaign_id", null);
    }

    @Override
    public boolean matches(Event event) {
        if (!(event instanceof PushClickEvent)) {
            return false;
        } else if (StringUtils.isNullOrBlank(campaignId)) {
            return true;
        }
        PushClickEvent pushClickEvent = (PushClickEvent) event;
        return !StringUtils.isNullOrBlank(pushClickEvent.getPushId()) && pushClickEvent.getPushId().equals(campaignId);
    }

    @Override
    public JSONObject forJsonPut() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "push_click");

            // With no id the output holds only the type, so parsing it back gives a match-all
            // condition.
            if (campaignId != null) {
                JSONObject data = new JSONObject();
                data.putOpt("campaign_id", campaignId);
                jsonObject.putOpt("data", data);
            }
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
