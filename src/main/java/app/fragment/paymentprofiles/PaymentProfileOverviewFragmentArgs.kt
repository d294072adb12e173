/*
 * Moves the overview screen's one required argument, the user email, into and out of a Bundle
 * under the key "userEmail".
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentProfileOverviewFragmentArgs(
    val userEmail: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentProfileOverviewFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(PaymentProfileOverviewFragmentArgs::class.java.classLoader)
            val __userEmail : String?
            if (bundle.containsKey("userEmail")) {
                __userEmail = bundle.getString("userEmail")
                // A key that is present but holds null is rejected with its own message, separate
                // from a missing key. A constructed instance therefore always holds a non-null
                // email.
                if (__userEmail == null) {
                    throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
            }
            return PaymentProfileOverviewFragmentArgs(__userEmail)
        }
    }
}
