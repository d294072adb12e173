/*
 * Provider-neutral contract for setting up Bancontact.
 */
package com.sysarel.businesscomponents.payment.paymentproviders

import com.sysarel.fleetapi.model.PaymentMethods

/**
 * A provider that sets up Bancontact; the user confirms at the bank and comes back through
 * returnUrl. onResult gets the payment method to register, or the error.
 */
interface BancontactPaymentProviderAbstract {
    /**
     * Both onResult arguments are nullable, so the caller has to check each of them.
     */
    fun createBancontact(
        billingDetails: BillingDetails,
        returnUrl: String,
        onResult: (PaymentMethods?, Exception?) -> Unit
    )
}
