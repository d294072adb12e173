/*
 * Builds the navigation actions that leave the add-credit-card screen. The private constructor
 * means it is used only through its companion factories, which return either an argument-free
 * action or one that carries the save-button flag.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class PaymentProfileAddCreditCardFragmentDirections private constructor() {
  /**
   * Private, so callers see it only as NavDirections from the factory below.
   */
  private data class ActionPaymentProfileAddCreditCardToPaymentProfileMethodOverviewFragment(
    val saveButtonEnabled: Boolean
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_paymentProfileAddCreditCard_to_paymentProfileMethodOverviewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name the destination reads.
      result.putBoolean("saveButtonEnabled", this.saveButtonEnabled)
      return result
    }
  }

  companion object {
    fun actionPaymentProfileAddCreditCardToPaymentProfileDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentProfileAddCreditCard_to_paymentProfileDetailFragment)

    fun
        actionPaymentProfileAddCreditCardToPaymentProfileMethodOverviewFragment(saveButtonEnabled:
        Boolean): NavDirections =
        ActionPaymentProfileAddCreditCardToPaymentProfileMethodOverviewFragment(saveButtonEnabled)
  }
}
