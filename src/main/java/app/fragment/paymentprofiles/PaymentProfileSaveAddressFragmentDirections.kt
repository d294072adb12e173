/*
 * Builds NavDirections for the actions that leave the address screen, pairing each action id with
 * a Bundle of arguments. The constructor is private, so callers use only the companion factories.
 * Actions that carry arguments use private data classes, which compare by value. The detail action
 * carries none.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class PaymentProfileSaveAddressFragmentDirections private constructor() {
  /**
   * With every default in place, this action yields isRegistration false and both strings null.
   */
  private data class ActionPaymentProfileSaveAddressFragmentToPaymentProfilePaymentMethodTypeSelection(
    val isRegistration: Boolean = false,
    val userEmail: String? = null,
    val userName: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_paymentProfileSaveAddressFragment_to_paymentProfilePaymentMethodTypeSelection

    /**
     * Bundle keys must match the argument names the destination reads. A null string is still
     * stored under its key, with a null value.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isRegistration", this.isRegistration)
        result.putString("userEmail", this.userEmail)
        result.putString("userName", this.userName)
        return result
      }
  }

  private data class ActionPaymentProfileSaveAddressFragmentToFragmentPaymentProfileMethodOverview(
      val saveButtonEnabled: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_paymentProfileSaveAddressFragment_to_fragmentPaymentProfileMethodOverview

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // For example, passing true produces a bundle holding saveButtonEnabled=true.
        result.putBoolean("saveButtonEnabled", this.saveButtonEnabled)
        return result
      }
  }

  companion object {
    public fun
        actionPaymentProfileSaveAddressFragmentToPaymentProfilePaymentMethodTypeSelection(
        isRegistration: Boolean = false,
        userEmail: String? = null,
        userName: String? = null
    ): NavDirections =
        ActionPaymentProfileSaveAddressFragmentToPaymentProfilePaymentMethodTypeSelection(
            isRegistration,
            userEmail,
            userName
        )

    /**
     * ActionOnlyNavDirections supplies an empty arguments bundle.
     */
    public fun actionPaymentProfileSaveAddressFragmentToPaymentProfileDetailFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_paymentProfileSaveAddressFragment_to_paymentProfileDetailFragment)

    public fun
        actionPaymentProfileSaveAddressFragmentToFragmentPaymentProfileMethodOverview(saveButtonEnabled:
        Boolean): NavDirections =
        ActionPaymentProfileSaveAddressFragmentToFragmentPaymentProfileMethodOverview(saveButtonEnabled)
  }
}
