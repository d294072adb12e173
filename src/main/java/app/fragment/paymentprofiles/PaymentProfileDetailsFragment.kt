/*
 * Shows the payment profile held in the activity-wide view model and turns the detail view's
 * callbacks into navigation. In onViewCreated the fragment hides the main top bar, takes the
 * toolbar title from the profile's address, and loads the profile into the detail view. It then
 * wires the update, delete and edit/add callbacks. Before each edit or add navigation, the chosen
 * profile is written back to viewModel.currentPaymentProfileDTO, so it outlives this fragment. The
 * binding is stored last so that update can refresh the view later. Until then, update does
 * nothing.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentPaymentProfileDetailsBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDTO

class PaymentProfileDetailsFragment :
    BasePanelFragment(R.layout.fragment_payment_profile_details) {

    /**
     * Scoped to the activity through requireActivity, so other fragments of the same activity
     * share this instance. The lazy delegate means it is first resolved on use, after the fragment
     * is attached.
     */
    private val viewModel: PaymentProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentProfileViewModel::class.java)
    }
    /**
     * Stays null until onViewCreated finishes wiring the view.
     */
    private var binding: FragmentPaymentProfileDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Payment Profile Detail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main top bar is hidden because this screen supplies its own toolbar text and back
        // button.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        val fragmentBinding = FragmentPaymentProfileDetailsBinding.bind(view)
        fragmentBinding.apply {
            // If there is no current profile or it has no address, the title is set to null.
            paymentProfileDetailsTextToolbar.text =
                viewModel.currentPaymentProfileDTO?.address?.title
            paymentProfileDetailsButtonBack.setOnClickListener { back() }

            paymentProfileDetails.apply {
                this@PaymentProfileDetailsFragment.viewModel.currentPaymentProfileDTO?.let {
                    updatePaymentProfile(it)
                }
                // Only a non-null update result pops back. A null result leaves the screen open.
                onPaymentMethodUpdatedCallback = {
                    if (it != null) {
                        back()
                    }
                }

                onPaymentMethodDeletedCallback = {
                    back()
                }

                onEditAddressIconClicked = {
                    this@PaymentProfileDetailsFragment.viewModel.currentPaymentProfileDTO = it
                    findNavController().navigate(R.id.action_paymentProfileDetailFragment_to_paymentProfileSaveAddressFragment)
                }

                onEditPaymentMethodIconClicked = {
                    this@PaymentProfileDetailsFragment.viewModel.currentPaymentProfileDTO = it
                    val direction =
                        PaymentProfileDetailsFragmentDirections.actionPaymentProfileDetailFragmentToFragmentPaymentProfileMethodOverview(
                            false
                        )
                    findNavController().navigate(direction)
                }

                // Chooses the next screen by looking across all profiles, not just the clicked
                // one. For example, profiles [A with methods, B with paymentMethods == null] go to
                // type selection, while [A, B] both with methods go to the method overview. A null
                // list gives a null result, and an empty list gives false; both fail the == true
                // check and lead to the overview.
                onAddPaymentMethodIconClicked = {
                    this@PaymentProfileDetailsFragment.viewModel.currentPaymentProfileDTO = it

                    val hasProfileWithoutMethod =
                        this@PaymentProfileDetailsFragment.viewModel.paymentProfileDTOs?.any { profile ->
                            profile.paymentMethods == null
                        }

                    if (hasProfileWithoutMethod == true) {
                        // Navigates by raw action id, so no arguments are passed.
                        findNavController().navigate(
                            R.id.action_paymentProfileDetailFragment_to_paymentProfilePaymentMethodTypeSelection,
                        )
                    }else {
                        val direction =
                            PaymentProfileDetailsFragmentDirections.actionPaymentProfileDetailFragmentToFragmentPaymentProfileMethodOverview(
                                false
                            )
                        findNavController().navigate(direction)
                    }
                }
            }
        }

        // Assigned only after all callbacks are set, which makes update usable from this point on.
        binding = fragmentBinding
    }

    /**
     * Refreshes the shown profile without touching viewModel.currentPaymentProfileDTO. The
     * safe-call makes this a no-op when the binding is null.
     */
    fun update(paymentDto: PaymentProfileDTO){
        binding?.apply {
            paymentProfileDetails.apply {
                updatePaymentProfile(paymentDto)
            }
        }
    }
}
