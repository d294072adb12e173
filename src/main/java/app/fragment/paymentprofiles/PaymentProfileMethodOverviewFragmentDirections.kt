/*
 * Builds the NavDirections for the two actions leaving the method overview screen. The private
 * constructor leaves only the companion factories as the way in. Each private data class pairs one
 * action id with a Bundle holding its arguments, and the factory functions return those as plain
 * NavDirections.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

class PaymentProfileMethodOverviewFragmentDirections private constructor() {
    /**
     * Every argument has a default: isRegistration false, userEmail and userName null.
     */
    private data class ActionFragmentPaymentProfileMethodOverviewToPaymentProfilePaymentMethodTypeSelection(
        val isRegistration: Boolean = false,
        val userEmail: String? = null,
        val userName: String? = null
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_fragmentPaymentProfileMethodOverview_to_paymentProfilePaymentMethodTypeSelection

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isRegistration", this.isRegistration)
            // Null strings are still put under their keys, so the bundle always holds all three
            // entries.
            result.putString("userEmail", this.userEmail)
            result.putString("userName", this.userName)
            return result
        }
    }

    /**
     * userEmail is non-null here; the fragment passes the view model's userEmail.
     */
    private data class ActionFragmentPaymentProfileMethodOverviewToPaymentProfileOverviewFragment(
        val userEmail: String
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_fragmentPaymentProfileMethodOverview_to_paymentProfileOverviewFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("userEmail", this.userEmail)
            return result
        }
    }

    companion object {
        /**
         * Callers may omit any argument and get the defaults of the data class.
         */
        fun actionFragmentPaymentProfileMethodOverviewToPaymentProfilePaymentMethodTypeSelection(
            isRegistration: Boolean = false,
            userEmail: String? = null,
            userName: String? = null
        ): NavDirections = ActionFragmentPaymentProfileMethodOverviewToPaymentProfilePaymentMethodTypeSelection(
                isRegistration,
                userEmail,
                userName
            )

        /**
         * Needs a userEmail, which becomes the single "userEmail" entry of the bundle.
         */
        fun actionFragmentPaymentProfileMethodOverviewToPaymentProfileOverviewFragment(
            userEmail: String
        ): NavDirections =
                ActionFragmentPaymentProfileMethodOverviewToPaymentProfileOverviewFragment(userEmail)
    }
}
