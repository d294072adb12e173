package com.sysarel.verification.base

/**
 * Why a verification failed: the service's error code if it gave one, a message to show, and
 * whether the verification cannot be retried.
 */
open class VerificationErrorData(
    val errorCode: String? = null,
    val errorMessage: String,
    val isTerminal: Boolean = false,
)
