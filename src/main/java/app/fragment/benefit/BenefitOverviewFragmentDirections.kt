/*
 * Builds the three argument-free navigation actions leading from the subscription overview to its
 * detail, empty and error screens. The fragment navigates by these same action ids directly.
 */
package app.fragment.benefit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class BenefitOverviewFragmentDirections private constructor() {
  companion object {
    fun actionSubscriptionOverviewToSubscriptionDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriptionOverview_to_subscriptionDetail)

    fun actionSubscriptionOverviewToSubscriptionEmpty(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriptionOverview_to_subscriptionEmpty)

    fun actionSubscriptionOverviewToSubscriptionError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriptionOverview_to_subscriptionError)
  }
}
