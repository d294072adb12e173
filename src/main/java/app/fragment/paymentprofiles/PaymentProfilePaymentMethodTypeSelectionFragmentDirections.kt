/*
 * Builds the NavDirections that leave the payment-method type selection screen. Two actions, to
 * the credit card and debit card screens, carry no arguments. The third carries a
 * saveButtonEnabled flag in its argument Bundle.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.R

class PaymentProfilePaymentMethodTypeSelectionFragmentDirections private constructor() {
    /**
     * This type is private, so callers only ever get it as NavDirections through the companion
     * factory. As a data class, two instances with the same flag are equal.
     */
    private data class ActionPaymentProfilePaymentMethodTypeSelectionToPaymentProfileMethodOverviewFragment(
        val saveButtonEnabled: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_paymentProfilePaymentMethodTypeSelection_to_paymentProfileMethodOverviewFragment

        /**
         * A new Bundle is built on every call. The flag is stored under the key
         * "saveButtonEnabled".
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("saveButtonEnabled", this.saveButtonEnabled)
                return result
            }
    }

    companion object {
        fun actionPaymentProfilePaymentMethodTypeSelectionToPaymentProfileAddCreditCard():
                NavDirections = ActionOnlyNavDirections(R.id.action_paymentProfilePaymentMethodTypeSelection_to_paymentProfileAddCreditCard)

        fun actionPaymentProfilePaymentMethodTypeSelectionToPaymentProfileAddDebitCard():
                NavDirections = ActionOnlyNavDirections(R.id.action_paymentProfilePaymentMethodTypeSelection_to_paymentProfileAddDebitCard)

        /**
         * Wraps the flag in the private directions type, so the flag reaches navigation only
         * through getArguments.
         */
        fun actionPaymentProfilePaymentMethodTypeSelectionToPaymentProfileMethodOverviewFragment(saveButtonEnabled: Boolean):
                NavDirections = ActionPaymentProfilePaymentMethodTypeSelectionToPaymentProfileMethodOverviewFragment(saveButtonEnabled)
    }
}
