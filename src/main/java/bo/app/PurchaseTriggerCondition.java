/*
 * Decides whether an incoming event is a PurchaseEvent for the configured product, and writes that
 * condition back out as JSON. The constructor reads an optional product_id, a() does the matching,
 * and forJsonPut() rebuilds the same "type"/"data" shape.
 */
package bo.app;

import com.braze.support.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseTriggerCondition implements p2 {
    String productId;

    public PurchaseTriggerCondition(JSONObject conditionJson) {
        JSONObject data = conditionJson.optJSONObject("data");
        // A missing data object or an explicit JSON null leaves productId null.
        if (data != null && !data.isNull("product_id")) {
            productId = data.optString("product_id", null);
        }
    }

    /**
     * Determines whether the event meets the conditions of this evaluator.
     */
    @Override
    public boolean a(q2 event) {
        if (event instanceof PurchaseEvent) {
            if (StringUtils.isNullOrBlank(productId)) {
                // Trigger if there's no specific product specified.
                return true;
            }
            PurchaseEvent purchaseEvent = (PurchaseEvent) event;
            // The match is exact and case-sensitive: condition "abc" accepts an event with "abc"
            // but rejects "ABC" or a blank ID.
            return !StringUtils.isNullOrBlank(purchaseEvent.getProductId()) && purchaseEvent.getProductId().equals(productId);
        }
        return false;
    }

    @Override
    public JSONObject forJsonPut() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "purchase");
            // A null productId yields just {"type":"purchase"}, with no data object.
            if (productId != null) {
                JSONObject data = new JSONObject();
                data.putOpt("product_id", productId);
                jsonObject.putOpt("data", data);
            }
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
