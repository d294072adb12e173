/*
 * Shows the add-direct-debit screen and routes its outcome in the same way as the credit card
 * screen. onViewCreated binds the view, hands the user's email to the debit component and wires
 * navigation. Activity results go into the component. The result callback stores new payment
 * methods in the shared view model's current profile, then chooses the overview, the web screen or
 * an error exit; a reported error shows a banner and goes back.
 */
package app.fragment.paymentprofiles

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentPaymentProfileAddDebitCardBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.businesscomponents.payment.card.CreateDirectDebit
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.common.FleetError

class PaymentProfileAddDebitCardFragment: BasePanelFragment(R.layout.fragment_payment_profile_add_debit_card) {
    private var binding: FragmentPaymentProfileAddDebitCardBinding? = null
    /**
     * Activity-scoped, so the current profile and registration flag set by earlier screens are
     * visible here.
     */
    private val viewModel: PaymentProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        analytics.trackScreen("Add Payment Method - Direct Debit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        // apply returns the binding, so it is stored before setupNavigation reads it.
        binding = FragmentPaymentProfileAddDebitCardBinding.bind(view).apply {
            addDebitCardComponent.init(viewModel.userEmail)
        }
        setupNavigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only intents that are present are passed on, along with their request code.
        data?.let { binding?.addDebitCardComponent?.setupIntent(requestCode, it) }
    }

    private fun setupNavigation() {
        binding?.apply {
            addDebitCardButtonBack.setOnClickListener { back() }
            addDebitCardComponent.apply {
                // Both a payment method list and an error may be handled in one call.
                resultCallback = { fleetError, paymentMethods ->
                    paymentMethods?.let {
                        // With no current profile, this leaves it null and sends control past the
                        // overview branch.
                        viewModel.currentPaymentProfileDTO = viewModel.currentPaymentProfileDTO?.copy(paymentMethods = it)

                        activity?.showNotificationBanner(
                            title = getString(R.string.payment_profile_add_direct_debit_success_banner_title),
                            message = getString(R.string.payment_profile_add_direct_debit_success_banner_message)
                        )

                        val navController = findNavController()
                        // As on the credit card screen, registration is excluded here, so a
                        // registration run that has profiles returns to the web screen.
                        if (!viewModel.isRegistration && viewModel.currentPaymentProfileDTO != null && viewModel.paymentProfileDTOs.isNotEmpty()) {
                            navController.navigate(
                                PaymentProfileAddDebitCardFragmentDirections
                                    .actionPaymentProfileAddDebitCardToPaymentProfileMethodOverviewFragment(saveButtonEnabled = true)
                            )
                        } else if (viewModel.isRegistration) {
                            // Registration returns to the web screen, which stays on the stack.
                            navController.popBackStack(R.id.webFragment, false)
                        } else {
                            // Reached only outside registration when the profile or the loaded
                            // list is missing; the banner then shows the generic debit error text.
                            log.error("Neither Payment Profiles Flow nor Registration flow. Aboding")
                            back()
                            showErrorAlert()
                        }
                    }
                    fleetError?.let {
                        // The banner goes up first, then the screen closes.
                        showErrorAlert(it)
                        back()
                    }
                }
            }
        }
    }

    // Texts are taken from the direct debit component's resources
    private fun CreateDirectDebit.showErrorAlert(fleetError: FleetError? = null) {
        // Unlike the credit card screen, only the error's text field is used; if it is null, the
        // fixed debit error message is shown.
        activity?.showNotificationBanner(
            title = resources.getString(R.string.payment_profile_add_direct_debit_error_title),
            message = fleetError?.error ?: resources.getString(R.string.payment_profile_add_direct_debit_error_message),
            type = FleetBanner.BannerType.Error
        )
    }
}
