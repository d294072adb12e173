/*
 * Shows the confirmation after a subscription was cancelled, using the benefit held by the
 * activity-wide BenefitViewModel. When the view is created it sets the status bar color, hides the
 * main top bar and fills the cancelled-subscription view. The close button, the view's confirm
 * action and the system back button all call closePanels, while the view's cancel action pops back
 * to the subscription overview.
 */
package app.fragment.benefit

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentBenefitCancelBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.fleetapi.model.benefit.CustomerBenefit

/**
 * Destination subscriptionCancelled: confirms a cancelled subscription (the benefit the shared
 * view model holds). Done and close leave the subscription screens; the second button goes back
 * to the overview of plans and passes.
 */
class BenefitCancelFragment : BasePanelFragment(R.layout.fragment_benefit_cancel) {

    /**
     * It comes from the activity's ViewModelProvider, so it is the same instance the earlier
     * screens filled. Reading benefit before one of them set it throws.
     */
    private val viewModel: BenefitViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BenefitViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Subscription Cancelled")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            window.setCustomStatusBarColor(colorRes(R.color.background_primary))
        }
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        val binding = FragmentBenefitCancelBinding.bind(view)
        binding.apply {
            subscriptionCancelButtonClose.setOnClickListener { closePanels() }
            (viewModel.benefit as? CustomerBenefit)?.let { cancelledSubscriptionView.init(it) }
                ?: log.error("The cancelled subscription is no customer benefit!")
            // These callbacks are set even when init above was skipped because the benefit was not
            // a CustomerBenefit.
            cancelledSubscriptionView.onConfirm = { closePanels() }
            // Passing false keeps subscriptionOverview on the stack, so it becomes the visible
            // screen again.
            cancelledSubscriptionView.onCancel = {
                findNavController().popBackStack(R.id.subscriptionOverview, false)
            }
        }

        // The callback is tied to the view's lifecycle, so it goes away with the view and does not
        // pile up when the view is created again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            closePanels()
        })
    }
}
