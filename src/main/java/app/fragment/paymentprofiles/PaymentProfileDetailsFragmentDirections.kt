/*
 * Builds the navigation requests that leave the payment profile details screen. The save-address
 * route carries no arguments and uses ActionOnlyNavDirections. The payment-method type selection
 * route carries a registration flag plus an optional email and name. The method overview route
 * carries one saveButtonEnabled flag. The two argument-carrying classes are private data classes,
 * so they compare by their values and are reachable only through the companion factories.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class PaymentProfileDetailsFragmentDirections private constructor() {

    /**
     * The defaults give false, null and null when the caller passes nothing.
     */
    private data class
        ActionPaymentProfileDetailFragmentToPaymentProfilePaymentMethodTypeSelection(
        val isRegistration: Boolean = false,
        val userEmail: String? = null,
        val userName: String? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_paymentProfileDetailFragment_to_paymentProfilePaymentMethodTypeSelection

        // The nullable strings are still written; a null email or name is stored under its key as
        // a null value rather than left out.
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isRegistration", this.isRegistration)
                result.putString("userEmail", this.userEmail)
                result.putString("userName", this.userName)
                return result
            }
    }

    private data class ActionPaymentProfileDetailFragmentToFragmentPaymentProfileMethodOverview(
        val saveButtonEnabled: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_paymentProfileDetailFragment_to_fragmentPaymentProfileMethodOverview

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("saveButtonEnabled", this.saveButtonEnabled)
                return result
            }
    }

    companion object {
        /**
         * The bundle stays empty because this action defines no arguments.
         */
        fun actionPaymentProfileDetailFragmentToPaymentProfileSaveAddressFragment():
                NavDirections =
            ActionOnlyNavDirections(
                R.id.action_paymentProfileDetailFragment_to_paymentProfileSaveAddressFragment
            )

        /**
         * Uses the same defaults as the data class, so a call with no arguments yields
         * isRegistration false and no email or name.
         */
        fun actionPaymentProfileDetailFragmentToPaymentProfilePaymentMethodTypeSelection(
            isRegistration: Boolean = false,
            userEmail: String? = null,
            userName: String? = null
        ): NavDirections {
            return ActionPaymentProfileDetailFragmentToPaymentProfilePaymentMethodTypeSelection(
                isRegistration, userEmail, userName
            )
        }

        /**
         * The details fragment calls this with false on both of its overview paths.
         */
        fun actionPaymentProfileDetailFragmentToFragmentPaymentProfileMethodOverview(saveButtonEnabled: Boolean): NavDirections {
            return ActionPaymentProfileDetailFragmentToFragmentPaymentProfileMethodOverview(
                saveButtonEnabled
            )
        }
    }
}
