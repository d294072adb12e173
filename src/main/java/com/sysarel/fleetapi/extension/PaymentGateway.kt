package com.sysarel.fleetapi.extension

import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentGateways
import com.sysarel.fleetapi.model.PaymentTypes

/**
 * The gateways that offer the payment type.
 */
fun List<PaymentGateway>.findGatewaysForPaymentType(paymentType: PaymentTypes): List<PaymentGateway> =
    filter { gateway -> gateway.paymentTypes?.any { it.paymentTypeId == paymentType.paymentTypeId } == true }

/**
 * The first gateway of a provider the app supports (PaymentGateways); throws
 * NoSuchElementException when there is none, which fails the stream it runs in.
 */
fun List<PaymentGateway>.findMatchingGateway(): PaymentGateway =
    first { gateway -> PaymentGateways.values().any { it.providerName == gateway.name } }
