/*
 * Stand-in for the Payfort (Amazon Payment Services) Android SDK, which no registry serves: the
 * device id that the SDK token is bound to, and the checkout of a FortRequest. The checkout is
 * FortCheckoutActivity, started for a result like the SDK's payment screen; it answers declined
 * unless a test's own call (setNextAnswer) approves the next payment. Every request is kept, so a
 * run can read what was sent.
 */
package com.payfort.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.payfort.sdk.android.dependancies.models.FortRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FortSdk {

    /** The request map the checkout was started with (a HashMap of String to String). */
    public static final String EXTRA_REQUEST = "com.payfort.sdk.android.REQUEST";
    /** The checkout's answer in the result Intent (a HashMap of String to String). */
    public static final String EXTRA_RESPONSE = "com.payfort.sdk.android.RESPONSE";

    private static final String PREFERENCES = "payfort_sdk";
    private static final String KEY_DEVICE_ID = "device_id";

    private static final List<FortRequest> requests = new ArrayList<>();
    private static HashMap<String, String> nextAnswer;

    private FortSdk() {
    }

    /** One id per installation, made on first use and kept in the SDK's preferences. */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /** Starts the checkout of the request; its answer comes to the activity's onActivityResult. */
    public static void startPayment(Activity activity, FortRequest request, int requestCode) {
        requests.add(request);
        HashMap<String, String> requestMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : request.getRequestMap().entrySet()) {
            requestMap.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        activity.startActivityForResult(
                new Intent(activity, FortCheckoutActivity.class).putExtra(EXTRA_REQUEST, requestMap),
                requestCode);
    }

    /** The requests started so far, oldest first. */
    public static List<FortRequest> getRequests() {
        return Collections.unmodifiableList(requests);
    }

    /** Approves the next checkout with this response; without it the checkout declines. */
    public static void setNextAnswer(Map<String, String> response) {
        nextAnswer = new HashMap<>(response);
    }

    static HashMap<String, String> takeNextAnswer() {
        HashMap<String, String> answer = nextAnswer;
        nextAnswer = null;
        return answer;
    }
}
