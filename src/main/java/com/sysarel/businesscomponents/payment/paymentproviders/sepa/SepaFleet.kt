package com.sysarel.businesscomponents.payment.paymentproviders.sepa

/**
 * A SEPA bank account for a direct debit mandate.
 */
data class SepaFleet(val iban: String)
