/*
 * Declares one operation that takes PaymentData to request a token and returns nothing.
 */
package com.sysarel.payment.payfort

import com.sysarel.paymentapi.model.PaymentData

interface PayfortTokenPaymentMethod {
    fun getToken(paymentData: PaymentData)
}
