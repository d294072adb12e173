/*
 * Carries the one boolean navigation argument of the method overview screen and turns it into and
 * out of a Bundle under the key "saveButtonEnabled".
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentProfileMethodOverviewFragmentArgs(
    val saveButtonEnabled: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("saveButtonEnabled", saveButtonEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentProfileMethodOverviewFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(PaymentProfileMethodOverviewFragmentArgs::class.java.classLoader)
            val __saveButtonEnabled : Boolean
            if (bundle.containsKey("saveButtonEnabled")) {
                __saveButtonEnabled = bundle.getBoolean("saveButtonEnabled")
            } else {
                // There is no default, so a bundle without the key fails here, while a stored
                // false is accepted.
                throw IllegalArgumentException("Required argument \"saveButtonEnabled\" is missing and does not have an android:defaultValue")
            }
            return PaymentProfileMethodOverviewFragmentArgs(__saveButtonEnabled)
        }
    }
}
