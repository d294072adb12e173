/*
 * Stand-in for the Payfort (Amazon Payment Services) SDK's payment screen: it finishes at once with
 * RESULT_OK and the answer set by FortSdk.setNextAnswer, or else RESULT_CANCELED and a declined
 * answer that echoes the request's merchant reference and amount.
 */
package com.payfort.sdk.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FortCheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> answer = FortSdk.takeNextAnswer();
        int resultCode = RESULT_OK;
        if (answer == null) {
            resultCode = RESULT_CANCELED;
            answer = new HashMap<>();
            @SuppressWarnings("unchecked")
            Map<String, String> request = (Map<String, String>) getIntent().getSerializableExtra(FortSdk.EXTRA_REQUEST);
            if (request != null) {
                answer.put("merchant_reference", request.get("merchant_reference"));
                answer.put("amount", request.get("amount"));
            }
            answer.put("response_message", "Transaction declined");
        }
        setResult(resultCode, new Intent().putExtra(FortSdk.EXTRA_RESPONSE, answer));
        finish();
    }
}
