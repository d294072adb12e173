package com.sysarel.payment.stripe

import com.stripe.android.model.Source
import com.sysarel.payment.base.ResponseState

/**
 * Success of a Stripe-backed payment: the Stripe source it created.
 */
data class StripeResponseState(val source: Source) : ResponseState
