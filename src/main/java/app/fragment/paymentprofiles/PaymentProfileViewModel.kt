/*
 * Holds payment-profile state that screens sharing the activity-scoped instance read and write.
 */
package app.fragment.paymentprofiles

import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDTO

class PaymentProfileViewModel : ViewModel() {
    var currentPaymentProfileDTO : PaymentProfileDTO? = null
    var paymentProfileDTOs : List<PaymentProfileDTO> = emptyList()

    var isRegistration = false
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var userEmail : String
}
