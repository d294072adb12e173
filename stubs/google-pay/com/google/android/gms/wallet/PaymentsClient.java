/*
 * Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry
 * serves and which needs Google Play services: the payments client. It is ready to pay only
 * when a test's own call says so (setReadyToPay), and loading payment data fails as cancelled
 * unless a test set the payment data to answer with (setPaymentDataJson). It keeps the requests
 * it is given.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class PaymentsClient {

    private static boolean readyToPay;
    private static String paymentDataJson;

    private final int environment;
    private final List<String> requests = new ArrayList<>();

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    public static void setPaymentDataJson(String json) {
        paymentDataJson = json;
    }

    public int getEnvironment() {
        return environment;
    }

    /** The JSON of each request given, oldest first. */
    public List<String> getRequests() {
        return requests;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        requests.add(request.toJson());
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        requests.add(request.toJson());
        if (paymentDataJson == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(PaymentData.fromJson(paymentDataJson));
    }
}
