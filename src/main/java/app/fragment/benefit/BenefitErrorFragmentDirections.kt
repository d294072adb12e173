/*
 * Builds the single argument-free navigation action leading from the subscription error screen
 * back to the subscription overview.
 */
package app.fragment.benefit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class BenefitErrorFragmentDirections private constructor() {
  companion object {
    fun actionSubscriptionErrorToSubscriptionOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriptionError_to_subscriptionOverview)
  }
}
