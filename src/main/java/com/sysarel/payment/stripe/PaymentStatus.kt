/*
 * status is each constant's string form; ESTIMATED is the only constant.
 */
package com.sysarel.payment.stripe

/**
 * Price status of a payment, as Google Pay's totalPriceStatus expects it.
 */
enum class PaymentStatus(val status: String) {
    ESTIMATED("ESTIMATED")
}
