/*
 * Builds the navigation requests that leave the add-debit-card screen, one per destination. Each
 * private data class pairs a fixed action id with a Bundle built from its single argument. Callers
 * can reach them only through the companion factories, because both classes are private and the
 * outer constructor is private. The factories return the plain NavDirections type.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

class PaymentProfileAddDebitCardFragmentDirections private constructor() {

    private data class ActionPaymentProfileAddDebitCardToPaymentProfileMethodOverviewFragment(
        val saveButtonEnabled: Boolean
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_paymentProfileAddDebitCard_to_PaymentProfileMethodOverviewFragment

        /**
         * A new Bundle is built on every call, so callers get a fresh copy each time. The
         * receiving destination reads the value under the "saveButtonEnabled" key.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("saveButtonEnabled", this.saveButtonEnabled)
                return result
            }
    }

    private data class ActionPaymentProfileAddDebitCardToPaymentProfileOverviewFragment(
        val userEmail: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_paymentProfileAddDebitCard_to_paymentProfileOverviewFragment

        /**
         * The email goes in under the "userEmail" key. The non-null parameter type means this key
         * never carries a null value here.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("userEmail", this.userEmail)
                return result
            }
    }

    companion object {
        fun actionPaymentProfileAddDebitCardToPaymentProfileMethodOverviewFragment(
            saveButtonEnabled: Boolean
        ): NavDirections {
            return ActionPaymentProfileAddDebitCardToPaymentProfileMethodOverviewFragment(
                saveButtonEnabled
            )
        }

        fun actionPaymentProfileAddDebitCardToPaymentProfileOverviewFragment(userEmail: String): NavDirections {
            return ActionPaymentProfileAddDebitCardToPaymentProfileOverviewFragment(userEmail)
        }
    }
}
