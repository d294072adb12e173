/*
 * Builds argument-free navigation directions for the three actions that leave the benefit detail
 * screen. Each factory wraps one action id in an `ActionOnlyNavDirections`.
 */
package app.fragment.benefit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

/**
 * The private constructor means the class is never instantiated, so only its companion factories
 * are used.
 */
class BenefitDetailFragmentDirections private constructor() {
  companion object {
    fun actionSubscriptionDetailToSubscriptionCancelled(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_subscriptionDetail_to_subscriptionCancelled)

    fun actionSubscriptionDetailToPaymentProfileDetailFragment(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_subscriptionDetail_to_paymentProfileDetailFragment)

    fun actionSubscriptionDetailToSubscriptionSuccessful(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_subscriptionDetail_to_subscriptionSuccessful)
  }
}
