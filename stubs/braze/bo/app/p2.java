/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the SDK's internal trigger condition (bo.app is
 * its internal package, which the app's PurchaseTriggerCondition implements): a(q2) tells whether an
 * event meets it, forJsonPut() writes it as JSON.
 */
package bo.app;

import org.json.JSONObject;

public interface p2 {

    boolean a(q2 event);

    JSONObject forJsonPut();
}
