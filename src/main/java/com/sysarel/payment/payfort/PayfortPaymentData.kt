package com.sysarel.payment.payfort

import com.sysarel.paymentapi.model.PaymentResponse

/**
 * One Payfort payment: the purchase payload (amount, currency, invoice, token name…) that becomes
 * the Fort request, together with the SDK token once it is known.
 */
data class PayfortPaymentData(val paymentResponse: PaymentResponse)
