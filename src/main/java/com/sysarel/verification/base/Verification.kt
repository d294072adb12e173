/*
 * A provider-neutral contract; T fixes the type of result data an implementation accepts.
 */
package com.sysarel.verification.base

/**
 * A verification of the user by an outside service: initiate starts it (initializedCallback gets
 * the errors that stop it from starting), executeVerification turns the service's result data into
 * success or failure.
 */
interface Verification<T> {

    enum class VerificationType {
        ID_VERIFICATION
    }

    /**
     * The defaulted verificationType comes first, so a caller that omits it must pass
     * userReference by name.
     */
    fun initiate(
        verificationType: VerificationType = VerificationType.ID_VERIFICATION,
        userReference: String,
        initializedCallback: (VerificationErrorData) -> Unit,
    )

    fun executeVerification(
        verificationData: T,
        successCallback: () -> Unit,
        failureCallback: (VerificationErrorData) -> Unit,
    )
}
