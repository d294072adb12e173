/*
 * Provider-neutral contract for setting up iDEAL.
 */
package com.sysarel.businesscomponents.payment.paymentproviders

import com.sysarel.fleetapi.model.PaymentMethods

/**
 * A provider that sets up iDEAL; the user confirms at the bank and comes back through returnUrl.
 * onResult gets the payment method to register, or the error.
 */
interface IdealPaymentProviderAbstract {
    /**
     * IdealFleet has no members, so it marks the request as iDEAL and carries no data.
     */
    fun createIdeal(
        ideal: IdealFleet,
        billingDetails: BillingDetails,
        returnUrl: String,
        onResult: (PaymentMethods?, Exception?) -> Unit
    )
}
