/*
 * Shows the add-credit-card screen and routes its outcome. onViewCreated binds the view, passes
 * the user's email to the card component, then wires the back button and the component's result
 * callback. Activity results go into the component. New payment methods update the activity-scoped
 * view model and lead to the method overview or the web screen, or back with an error; a reported
 * error shows a banner and goes back.
 */
package app.fragment.paymentprofiles

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentPaymentProfileAddCreditCardBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.common.FleetError

class PaymentProfileAddCreditCardFragment : BasePanelFragment(R.layout.fragment_payment_profile_add_credit_card) {
    private var binding: FragmentPaymentProfileAddCreditCardBinding? = null
    /**
     * Scoped to the activity, so profile state, registration flag and email are shared with the
     * other payment profile screens hosted there; lazy, so the activity is resolved only on first
     * use.
     */
    private val viewModel: PaymentProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Add Payment Method - Credit Card")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen brings its own back button, so the main top bar is hidden.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        FragmentPaymentProfileAddCreditCardBinding.bind(view).apply {
            addCreditCardComponent.init(viewModel.userEmail)
            // Must be set before setupNavigation runs, because that method does nothing while
            // binding is null.
            binding = this
        }
        setupNavigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent is dropped; otherwise the request code and intent go to the card
        // component.
        data?.let { binding?.addCreditCardComponent?.setupIntent(requestCode, it) }
    }

    private fun setupNavigation() {
        binding?.apply {
            addCreditCardButtonBack.setOnClickListener { back() }
            // Either argument may be null, and each non-null one is handled on its own.
            addCreditCardComponent.resultCallback = { fleetError, paymentMethods ->
                paymentMethods?.let {
                    // If there is no current profile, copy is skipped and it stays null, which
                    // rules out the overview branch below.
                    viewModel.currentPaymentProfileDTO = viewModel.currentPaymentProfileDTO?.copy(paymentMethods = it)

                    activity?.showNotificationBanner(
                        title = resources.getString(R.string.payment_profile_add_credit_card_success_banner_title),
                        message = resources.getString(R.string.payment_profile_add_credit_card_success_banner_message)
                    )

                    val navController = findNavController()
                    // Example: not registering, a current profile and two loaded profiles lead to
                    // the overview with its save button enabled.
                    if (viewModel.currentPaymentProfileDTO != null && viewModel.paymentProfileDTOs
                            .isNotEmpty() && viewModel.isRegistration.not()
                    ) {
                        navController.navigate(
                            PaymentProfileAddCreditCardFragmentDirections
                                .actionPaymentProfileAddCreditCardToPaymentProfileMethodOverviewFragment(saveButtonEnabled = true)
                        )
                    } else if (viewModel.isRegistration) {
                        // Pops back to the web screen and keeps it, since inclusive is false.
                        navController.popBackStack(R.id.webFragment, false)
                    } else {
                        // Reached when not registering and there is either no current profile or
                        // no loaded profiles.
                        log.error("Neither Payment Profiles Flow nor Registration flow. Aboding")
                        back()
                        showErrorAlert()
                    }
                }
                fleetError?.let {
                    // The banner is shown before leaving the screen.
                    showErrorAlert(it)
                    back()
                }
            }
        }
    }

    /**
     * The error's text, else its message (a payment provider's refusal), else the generic default
     * message.
     */
    private fun showErrorAlert(fleetError: FleetError? = null) {
        // Called with no argument from the fallback branch, both lookups are null, so the generic
        // default message is shown.
        activity?.showNotificationBanner(
            title = resources.getString(R.string.payment_profile_add_credit_card_error_banner_title),
            message = fleetError?.error ?: fleetError?.message ?: resources.getString(R.string.default_error_message),
            type = FleetBanner.BannerType.Error
        )
    }
}
