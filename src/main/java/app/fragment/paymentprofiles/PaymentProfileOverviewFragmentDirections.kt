/*
 * Builds the NavDirections for the two actions that leave the overview screen. Neither action
 * carries arguments.
 */
package app.fragment.paymentprofiles

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.R

/**
 * The private constructor means callers use only the companion factories.
 */
class PaymentProfileOverviewFragmentDirections private constructor() {
    companion object {
        fun actionPaymentProfileOverviewFragmentToPaymentProfileDetailFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_paymentProfileOverviewFragment_to_paymentProfileDetailFragment)

        fun actionPaymentProfileOverviewFragmentToPaymentProfileSaveAddressFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_paymentProfileOverviewFragment_to_paymentProfileSaveAddressFragment)
    }
}
