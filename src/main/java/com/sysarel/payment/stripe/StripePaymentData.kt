package com.sysarel.payment.stripe

/**
 * One Stripe-backed payment: its price and whether that price is final.
 */
data class StripePaymentData(
    val price: String = "0",
    val paymentStatus: PaymentStatus = PaymentStatus.ESTIMATED
)
