/*
 * Turns one gateway and payment type pair into the icon and title of a list row. Both values are
 * computed once, at construction.
 */
package com.sysarel.businesscomponents.payment.methods

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysarel.businesscomponents.R
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentType
import com.sysarel.fleetapi.model.PaymentTypes

/**
 * One payment type a gateway offers, as a row of the list of payment methods to add.
 */
data class PaymentGatewayDTO(
    val paymentGateway: PaymentGateway,
    val paymentType: PaymentType
) {

    /**
     * Every payment type gets the same card icon. Neither resource is a constructor property, so
     * neither takes part in equals or copy.
     */
    @DrawableRes
    val iconResource: Int = R.drawable.icon_payment_methods_overview_card

    /**
     * The when is exhaustive over the enum plus null, so a new PaymentTypes value will not compile
     * until it is given a title here.
     */
    @StringRes
    val titleResource: Int = when (PaymentTypes.getById(paymentType.paymentTypeId)) {
        PaymentTypes.CREDIT_CARD -> R.string.payment_profile_payment_method_credit_card
        PaymentTypes.DIRECT_DEBIT -> R.string.payment_profile_payment_method_direct_debit
        PaymentTypes.PAYPAL -> R.string.payment_profile_payment_method_paypal
        PaymentTypes.IDEAL -> R.string.payment_profile_payment_method_ideal
        PaymentTypes.BANCONTACT -> R.string.payment_profile_payment_method_type_bancontact
        // A null from getById gets the generic title instead of failing.
        null -> R.string.payment_profile_payment_method_other
    }
}
