/*
 * Holds the arguments of the payment-method type selection screen. All three are optional:
 * isRegistration defaults to false, and the email and name default to null.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentProfilePaymentMethodTypeSelectionFragmentArgs(
    val isRegistration: Boolean = false,
    val userEmail: String? = null,
    val userName: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // All three keys are always written, null strings included. Reading this bundle back with
        // fromBundle therefore takes every containsKey branch.
        val result = Bundle()
        result.putBoolean("isRegistration", this.isRegistration)
        result.putString("userEmail", this.userEmail)
        result.putString("userName", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentProfilePaymentMethodTypeSelectionFragmentArgs {
            bundle.setClassLoader(PaymentProfilePaymentMethodTypeSelectionFragmentArgs::class.java.classLoader)
            val __isRegistration : Boolean
            if (bundle.containsKey("isRegistration")) {
                // getBoolean returns false when the stored value is not a Boolean.
                __isRegistration = bundle.getBoolean("isRegistration")
            } else {
                // Missing keys fall back to the same defaults as the constructor, so an empty
                // Bundle gives an instance equal to one built with no arguments.
                __isRegistration = false
            }
            val __userEmail : String?
            if (bundle.containsKey("userEmail")) {
                // Unlike the overview arguments, a stored null is accepted here as is.
                __userEmail = bundle.getString("userEmail")
            } else {
                __userEmail = null
            }
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
            } else {
                __userName = null
            }
            return PaymentProfilePaymentMethodTypeSelectionFragmentArgs(__isRegistration, __userEmail, __userName)
        }
    }
}
