/*
 * Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry
 * serves and which needs Google Play services: it turns a finished task into the result that
 * the activity would receive for the request code: RESULT_OK with the payment data, RESULT_CANCELED,
 * or RESULT_ERROR with the status. No screen is shown, so the result is kept (getLastResult) for a
 * run or a test to hand to the activity's onActivityResult.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private static Result lastResult;

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                if (done.getResult() instanceof PaymentData) {
                    data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) done.getResult()).toJson());
                }
            } else if (done.getException() instanceof ApiException
                    && ((ApiException) done.getException()).getStatusCode() == CommonStatusCodes.CANCELED) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                resultCode = RESULT_ERROR;
                String message = done.getException() == null ? null : done.getException().getMessage();
                data.putExtra(EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, message));
            }
            lastResult = new Result(requestCode, resultCode, data);
        });
    }

    /** The result of the last resolved task, or null. */
    public static Result getLastResult() {
        return lastResult;
    }

    public static final class Result {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        Result(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
