package com.sysarel.payment.stripe

/**
 * Setup of a Stripe-backed payment method: the publishable key.
 */
data class StripePaymentConfig(val stripeKey: String)
