package com.sysarel.payment.paypal

/**
 * A billing agreement request; the vault flow needs nothing beyond the configuration.
 */
class PayPalData
