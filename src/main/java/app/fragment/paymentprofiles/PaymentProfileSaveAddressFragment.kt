/*
 * Shows the address editor for a payment profile, hides the main top bar, and moves on once the
 * embedded address view reports a saved address. The view model comes from the activity, so the
 * profile it holds is shared with the other payment-profile screens. This screen reads that
 * profile to prefill the editor. It then overwrites the profile with each non-null response before
 * navigating. An update leads to the profile detail screen, while a creation leads to payment
 * method type selection or to the method overview.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentPaymentProfileEditAddressBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView

class PaymentProfileSaveAddressFragment : BasePanelFragment(R.layout.fragment_payment_profile_edit_address) {
    /**
     * Because the view model is scoped to the activity, later screens see the same instance. Being
     * lazy, it is first created in onViewCreated, when requireActivity can succeed.
     */
    private val viewModel by lazy {
        requireActivity()
            .run { ViewModelProvider(this).get(PaymentProfileViewModel::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not again when only the view is recreated.
        analytics.trackScreen("Payment Profile Address")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        FragmentPaymentProfileEditAddressBinding.bind(view).apply {
            // With no current profile, the editor keeps its initial empty state.
            viewModel.currentPaymentProfileDTO?.let {
                paymentProfileEditAddress.updateAddress(it)
            }

            // on back click
            paymentProfileEditAddressButtonBack.setOnClickListener {
                back()
            }

            // after editing address succeeded
            paymentProfileEditAddress.onUpdateAddress = { response ->
                response?.let {
                    // Stored before navigating so the destination can read the updated profile
                    // from the shared view model.
                    viewModel.currentPaymentProfileDTO = response

                    findNavController().navigate(
                        R.id.action_paymentProfileSaveAddressFragment_to_paymentProfileDetailFragment
                    )
                }
            }

            // after creating address succeeded: pick a payment method type unless a profile already has payment methods
            paymentProfileEditAddress.onCreateAddress = { response ->
                response?.let {
                    viewModel.currentPaymentProfileDTO = response

                    // An empty profile list makes any return false, so the flow goes to type
                    // selection. A profile whose method list is empty but non-null still counts as
                    // having methods.
                    val hasPaymentMethods = viewModel.paymentProfileDTOs.any { it.paymentMethods != null }
                    if (!hasPaymentMethods) {
                        // Navigates by raw action id, so no arguments bundle is passed.
                        findNavController().navigate(
                            R.id.action_paymentProfileSaveAddressFragment_to_paymentProfilePaymentMethodTypeSelection
                        )
                    } else {
                        // Passing true sends saveButtonEnabled = true in the destination's
                        // arguments.
                        findNavController().navigate(
                            PaymentProfileSaveAddressFragmentDirections.actionPaymentProfileSaveAddressFragmentToFragmentPaymentProfileMethodOverview(true)
                        )
                    }
                }
            }
        }
    }
}
