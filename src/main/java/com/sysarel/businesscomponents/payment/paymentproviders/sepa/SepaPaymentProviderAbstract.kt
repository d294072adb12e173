/*
 * Provider-neutral contract for setting up a SEPA direct debit.
 */
package com.sysarel.businesscomponents.payment.paymentproviders.sepa

import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.fleetapi.model.PaymentMethods

/**
 * A provider that turns a SEPA account into a direct debit payment method; onResult gets the
 * payment method to register, or the error.
 */
interface SepaPaymentProviderAbstract {
    /**
     * An implementation reports success and failure through the one callback, so both of its
     * arguments are nullable.
     */
    fun createDirectDebit(
        directDebit: SepaFleet,
        billingDetails: BillingDetails,
        onResult: (PaymentMethods?, Exception?) -> Unit
    )
}
