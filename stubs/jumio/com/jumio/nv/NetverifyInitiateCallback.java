/*
 * Stand-in for the Jumio Netverify SDK's initiation callback (not served by any registry).
 */
package com.jumio.nv;

public interface NetverifyInitiateCallback {

    void onNetverifyInitiateSuccess();

    void onNetverifyInitiateError(String errorCode, String errorMessage, boolean retryPossible);
}
