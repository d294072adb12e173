/*
 * Shows the payment methods of the profile held in an activity-scoped view model and lets the user
 * switch edit mode, add a method or pick one. The saveButtonEnabled navigation argument chooses
 * between two flows: it hides the edit/done button and decides where the screen goes after a pick.
 * Picking a method writes it onto the current profile and its address, tries to push the changed
 * profile to a detail fragment, then either shows a success banner and opens the profile overview
 * or goes back. setupNavigation reads binding, so binding must be set first.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import app.databinding.FragmentPaymentProfileMethodOverviewBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner

class PaymentProfileMethodOverviewFragment :
    BasePanelFragment(R.layout.fragment_payment_profile_method_overview) {

    private lateinit var binding: FragmentPaymentProfileMethodOverviewBinding

    /**
     * Scoped to the activity, so the current profile and profile list are the same objects other
     * fragments of that activity see; lazy so requireActivity runs only once the fragment is
     * attached.
     */
    private val viewModel: PaymentProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentProfileViewModel::class.java)
    }

    private val args: PaymentProfileMethodOverviewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen("Select Payment Method")

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        // Must be assigned before setupNavigation and setTopBarActionText run, as both read the
        // lateinit binding.
        binding = FragmentPaymentProfileMethodOverviewBinding.bind(view)

        if(args.saveButtonEnabled) {
            binding.paymentMethodsButtonAction.hide()
        }

        setupNavigation()
    }

    private fun showPaymentProfileCreatedBanner() {
        requireActivity().showNotificationBanner(
            requireView(),
            getString(R.string.payment_profile_address_create_address_success_banner_title),
            getString(R.string.payment_profile_address_create_address_success_banner_message),
            FleetBanner.BannerType.Success
        )
    }

    private fun setupNavigation() {
        // Local copy that the click listeners below capture.
        val binding = binding

        binding.paymentProfileMethodOverviewButtonBack.setOnClickListener {
            back()
        }

        // Flips edit mode and then relabels the button, so going from false to true shows the Done
        // text.
        binding.paymentMethodsButtonAction.setOnClickListener {
            binding.paymentProfileMethodsOverview.isOnEditMode =
                !binding.paymentProfileMethodsOverview.isOnEditMode
            setTopBarActionText()
        }

        val paymentProfileMethodsOverview = binding.paymentProfileMethodsOverview
        paymentProfileMethodsOverview.hasSaveButton = args.saveButtonEnabled
        // Each new view starts out of edit mode, so the next call shows the Edit label.
        paymentProfileMethodsOverview.isOnEditMode = false

        setTopBarActionText()

        paymentProfileMethodsOverview.onClickedAddPaymentMethod = {
            findNavController().navigate(R.id.action_fragmentPaymentProfileMethodOverview_to_paymentProfilePaymentMethodTypeSelection)
        }

        val currentPaymentProfileDTO = viewModel.currentPaymentProfileDTO
        // With no current profile nothing is loaded and no selection callback is registered.
        if (currentPaymentProfileDTO != null) {
            // Passes the current profile's address and the addresses of every profile in the view
            // model; the trailing lambda runs with the chosen payment method.
            paymentProfileMethodsOverview.load(
                currentPaymentProfileDTO.address,
                viewModel.paymentProfileDTOs.map { it.address }
            ) { paymentMethodsDTO ->

                // store the selected payment methods on the current profile
                currentPaymentProfileDTO.paymentMethods = paymentMethodsDTO
                // Keeps the address's paymentMethodId in step with the method just stored on the
                // profile.
                currentPaymentProfileDTO.address =
                    currentPaymentProfileDTO.address.copy(paymentMethodId = paymentMethodsDTO.id)

                // getBackStackEntry throws IllegalArgumentException when the detail destination is
                // not on the back stack; catching it lets the flow still reach navigation below.
                try {
                    val destinationId = R.id.paymentProfileDetailFragment
                    val backStackEntry = findNavController().getBackStackEntry(destinationId)
                    // Looks among this fragment's child fragments for one whose id equals the
                    // destination id; if none matches, update is skipped.
                    val paymentProfileDetailFragment : PaymentProfileDetailsFragment? = childFragmentManager.fragments
                        .firstOrNull { it.id == backStackEntry.destination.id } as PaymentProfileDetailsFragment?
                    paymentProfileDetailFragment?.update(currentPaymentProfileDTO)
                } catch (e: IllegalArgumentException) {
                    log.error(e)
                }

                // Save-button flow: banner, then the profile overview opened with the view model's
                // userEmail; otherwise return to the previous screen.
                if (args.saveButtonEnabled) {
                    showPaymentProfileCreatedBanner()
                    findNavController().navigate(
                        PaymentProfileMethodOverviewFragmentDirections
                            .actionFragmentPaymentProfileMethodOverviewToPaymentProfileOverviewFragment(viewModel.userEmail)
                    )
                } else {
                    back()
                }
            }
        }

    }

    /**
     * Sets both label and accessibility description from the current edit mode; the description
     * becomes null if the fragment has no context.
     */
    private fun setTopBarActionText() {
        if (binding.paymentProfileMethodsOverview.isOnEditMode) {
            binding.paymentMethodsButtonAction.text =
                getString(R.string.payment_methods_overview_topbar_button_done)
            binding.paymentMethodsButtonAction.contentDescription =
                context?.resources?.getString(R.string.paymentMethodViewBtDone)
        } else {
            binding.paymentMethodsButtonAction.text =
                getString(R.string.payment_methods_overview_topbar_button_edit)
            binding.paymentMethodsButtonAction.contentDescription =
                context?.resources?.getString(R.string.paymentMethodViewBtEdit)
        }
    }
}
