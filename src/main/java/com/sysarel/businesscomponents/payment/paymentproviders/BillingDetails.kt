package com.sysarel.businesscomponents.payment.paymentproviders

/**
 * The payer as the payment provider records them: e-mail and (account holder's) name.
 */
data class BillingDetails(
    val email: String? = null,
    val name: String? = null
)
