/*
 * Shows that a purchase succeeded and names the benefit held by the activity-wide
 * BenefitViewModel. When the view is created it colors the status bar, hides the main top bar and
 * fills the message. Confirm, close and the system back button all call closePanels.
 */
package app.fragment.benefit

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding.FragmentBenefitSuccessfulBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor

/**
 * Destination subscriptionSuccessful: tells that the plan or pass just bought (the benefit the
 * shared view model holds) is active. Confirm, close and back leave the subscription screens.
 */
class BenefitSuccessfulFragment : BasePanelFragment(R.layout.fragment_benefit_successful) {

    /**
     * Activity scope shares the benefit that the earlier screens set. Reading it before it was set
     * throws.
     */
    private val viewModel: BenefitViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BenefitViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Subscription Successful")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            window.setCustomStatusBarColor(colorRes(R.color.background_primary))
        }
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        val binding = FragmentBenefitSuccessfulBinding.bind(view)
        binding.apply {
            // The [NAME] token in the string resource is replaced with the benefit title. A null
            // title just removes the token and leaves the rest of the message.
            messageText.text = getString(R.string.subscription_purchase_successful_message)
                .replace(PLACEHOLDER_NAME, viewModel.benefit.title.orEmpty())
            confirmButton.setOnClickListener { closePanels() }
            subscriptionSuccessfulCloseButton.setOnClickListener { closePanels() }
        }

        // The callback is registered for the view's lifecycle, so it is dropped together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            closePanels()
        })
    }

    companion object {
        private const val PLACEHOLDER_NAME = "[NAME]"
    }
}
