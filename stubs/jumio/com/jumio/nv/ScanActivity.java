/*
 * Stand-in for the Jumio Netverify SDK's scan screen (camera capture checked by a remote service):
 * it finishes at once with the answer a run or test set before it started: RESULT_OK with a scan
 * reference (answerScanReference), or RESULT_CANCELED with an error code and message (answerError).
 * With no answer set it finishes as cancelled by the user, without error extras.
 */
package com.jumio.nv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanActivity extends Activity {

    private static Intent nextResult;
    private static int nextResultCode = RESULT_CANCELED;

    /** The next scan succeeds with this reference. */
    public static void answerScanReference(String scanReference) {
        nextResultCode = RESULT_OK;
        nextResult = new Intent().putExtra(NetverifySDK.EXTRA_SCAN_REFERENCE, scanReference);
    }

    /** The next scan fails with this error. */
    public static void answerError(String errorCode, String errorMessage) {
        nextResultCode = RESULT_CANCELED;
        nextResult = new Intent()
                .putExtra(NetverifySDK.EXTRA_ERROR_CODE, errorCode)
                .putExtra(NetverifySDK.EXTRA_ERROR_MESSAGE, errorMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = nextResult != null ? nextResult : new Intent();
        setResult(nextResultCode, result);
        nextResult = null;
        nextResultCode = RESULT_CANCELED;
        finish();
    }
}
