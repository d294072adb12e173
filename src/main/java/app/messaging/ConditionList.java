/*
 * Base for condition sets built from a list of children; it keeps the list as given and serializes
 * each child's JSON into an array in list order.
 */
package app.messaging;

import com.braze.support.BrazeLogger;

import java.util.List;

import org.json.JSONArray;

public abstract class ConditionList implements ConditionSet {

    private static final String logTag = BrazeLogger.getBrazeLogTag(ConditionList.class);
    protected final List<ConditionSet> conditions;

    protected ConditionList(List<ConditionSet> conditions) {
        this.conditions = conditions;
    }

    @Override
    public JSONArray forJsonPut() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (ConditionSet condition : conditions) {
                jsonArray.put(condition.forJsonPut());
            }
        } catch (Exception e) {
            // A child that throws stops the loop, but the array built up to that point is still
            // returned.
            BrazeLogger.e(logTag, "Caught exception creating Json.", e);
        }
        return jsonArray;
    }
}
