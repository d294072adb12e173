/*
 * Maps payment types to numeric ids and back.
 */
package com.sysarel.fleetapi.model

/**
 * The payment types by their back-end id (PaymentType.paymentTypeId, PaymentMethods.paymentType).
 */
enum class PaymentTypes(val paymentTypeId: Long) {
    CREDIT_CARD(1),
    DIRECT_DEBIT(2),
    PAYPAL(3),
    IDEAL(4),
    BANCONTACT(5);

    /**
     * getById scans values(); the ids are unique, so getById(3) gives PAYPAL and getById(6) gives
     * null.
     */
    companion object {
        /**
         * Null for an unknown or missing id.
         */
        @JvmStatic
        fun getById(id: Long?): PaymentTypes? = values().firstOrNull { it.paymentTypeId == id }
    }
}
