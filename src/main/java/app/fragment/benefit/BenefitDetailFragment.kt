/*
 * Shows one benefit taken from an activity-scoped view model and lets the user buy it through a
 * bottom sheet. When the view is created, the fragment colours the status bar, hides the main top
 * bar and fills the detail view from `BenefitViewModel.benefit`. It then wires the back, cancel
 * and purchase callbacks. A purchase click sets the bottom sheet's callbacks and then loads it.
 * The sheet's callbacks navigate through the sheet's own nav controller, or show an error banner.
 * A chosen payment profile is stored on the activity-scoped `PaymentProfileViewModel` before the
 * app navigates to its detail screen.
 */
package app.fragment.benefit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentBenefitDetailBinding
import app.fragment.paymentprofiles.PaymentProfileViewModel
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheet
import com.sysarel.fleetapi.model.benefit.AvailableBenefit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BenefitDetailFragment : Hilt_BenefitDetailFragment(R.layout.fragment_benefit_detail) {

    /**
     * This view model is scoped to the activity, so the benefit it holds was set by whichever
     * screen opened this one, not passed in as arguments.
     */
    private val viewModel: BenefitViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BenefitViewModel::class.java)
    }

    private val paymentViewModel: PaymentProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is tracked in `onCreate`, so it is counted once per fragment instance and not
        // again each time the view is rebuilt from the back stack.
        analytics.trackScreen("Subscriptions Detail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            window.setCustomStatusBarColor(colorRes(R.color.background_primary))
        }
        // If no top bar exists at MAIN, the safe call skips hiding it.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        val binding: FragmentBenefitDetailBinding = FragmentBenefitDetailBinding.bind(view)
        binding.apply {
            subscriptionDetailButtonBack.setOnClickListener { back() }
            subscriptionDetailView.init(viewModel.benefit)
            subscriptionDetailView.onCancel = {
                findNavController().navigate(R.id.action_subscriptionDetail_to_subscriptionCancelled)
            }
            // Each view creation makes one sheet instance, which every purchase click reuses.
            val subscriptionBottomSheet = BenefitBottomSheet()
            // The callbacks are reassigned on each click, replacing the earlier ones, and they are
            // set before `load` so they exist by the time the sheet reports back. `load` casts the
            // benefit to `AvailableBenefit`, which throws a ClassCastException for any other
            // benefit type.
            subscriptionDetailView.onButtonClick = {
                subscriptionBottomSheet.onCompletePaymentProfileClicked = { paymentProfileDTO ->
                    paymentViewModel.currentPaymentProfileDTO = paymentProfileDTO
                    subscriptionBottomSheet.findNavController().navigate(R.id.action_subscriptionDetail_to_paymentProfileDetailFragment)
                }
                subscriptionBottomSheet.onError = {
                    subscriptionBottomSheet.requireActivity().showNotificationBanner(
                        title = subscriptionBottomSheet.getString(R.string.subscription_purchase_banner_create_subscription_fail_title),
                        message = subscriptionBottomSheet.getString(R.string.subscription_purchase_banner_create_subscription_fail_message),
                        type = FleetBanner.BannerType.Error
                    )
                }
                subscriptionBottomSheet.onCustomerBenefitCreated = {
                    subscriptionBottomSheet.findNavController().navigate(R.id.action_subscriptionDetail_to_subscriptionSuccessful)
                }
                subscriptionBottomSheet.load(
                    childFragmentManager,
                    viewModel.benefit as AvailableBenefit
                )
            }
        }
    }
}
