/*
 * Shows the user's payment profiles and sends the user either to the add flow or to a profile's
 * detail screen. In onCreate the email from the navigation arguments is copied into a ViewModel
 * scoped to the activity. The next screens get their state from that shared ViewModel, not from
 * navigation arguments. The list view reports taps through two callbacks. Each callback stores the
 * current list, plus the tapped profile or null when adding, in the ViewModel before it navigates.
 */
package app.fragment.paymentprofiles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.R
import app.databinding.FragmentPaymentProfileOverviewBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView

import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDTO
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor

class PaymentProfileOverviewFragment : BasePanelFragment(R.layout.fragment_payment_profile_overview) {
    private val args: PaymentProfileOverviewFragmentArgs by navArgs()

    /**
     * Scoped to the activity so that other fragments of the same activity get this same instance.
     * It is lazy because requireActivity throws until the fragment is attached.
     */
    private val viewModel: PaymentProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Payment Profile Overview")
        // This runs again whenever the fragment is recreated, and each time it writes the same
        // argument value back into the shared ViewModel.
        viewModel.userEmail = args.userEmail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.window.setCustomStatusBarColor(it.colorRes(R.color.background_primary))
        }
        // Hides the main top bar while this screen is shown; if no bar exists at that place,
        // nothing happens.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        val overviewPage = FragmentPaymentProfileOverviewBinding.bind(view)

        with(overviewPage) {
            paymentProfileOverviewButtonBack.setOnClickListener { back() }
            paymentProfileOverview.run {
                // The selection is cleared to null so that a profile tapped earlier does not stay
                // in the ViewModel while the add flow runs.
                onClickedAdd = { paymentProfileDTOs ->
                    viewModel.paymentProfileDTOs = paymentProfileDTOs
                    viewModel.currentPaymentProfileDTO = null
                    findNavController().navigate(R.id.action_paymentProfileOverviewFragment_to_paymentProfileSaveAddressFragment)
                }
                // Both values are stored before navigate, so they are already set when the detail
                // destination starts.
                onClickedItem = { clickedPaymentProfileDTO: PaymentProfileDTO, paymentProfileDTOs: List<PaymentProfileDTO> ->
                    viewModel.currentPaymentProfileDTO = clickedPaymentProfileDTO
                    viewModel.paymentProfileDTOs = paymentProfileDTOs
                    findNavController().navigate(R.id.action_paymentProfileOverviewFragment_to_paymentProfileDetailFragment)
                }
            }
        }
    }
}
