package com.sysarel.verification.jumio

import com.sysarel.verification.base.VerificationErrorData

/**
 * A Netverify error: the SDK's error code, when it gave one, and the message to show.
 */
class JumioVerificationErrorData(
    errorCode: String? = null,
    errorMessage: String,
) : VerificationErrorData(errorCode, errorMessage)
