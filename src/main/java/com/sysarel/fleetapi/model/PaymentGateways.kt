/*
 * findMatchingGateway compares these names exactly, so their case matters.
 */
package com.sysarel.fleetapi.model

/**
 * The payment providers the back end can name; providerName is the gateway's name there.
 */
enum class PaymentGateways(val providerName: String) {
    STRIPE("Stripe"),
    BRAINTREE("braintree"),
    PAYFORT("payfort")
}
