package com.sysarel.verification.jumio

import android.content.Intent

/**
 * The result of the Netverify scan activity: its result code and the intent it returned.
 */
data class JumioVerificationData(val intentData: Intent, val resultCode: Int)
