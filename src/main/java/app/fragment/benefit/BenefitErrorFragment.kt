/*
 * Shows the connection-error panel for subscriptions. It records the screen, colours the status
 * bar and hides the main top bar. It then loads an error view with text and an optional image. The
 * retry button navigates to the subscription overview, while the close button and system back both
 * close the panels.
 */
package app.fragment.benefit

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentBenefitErrorBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.util.Image

class BenefitErrorFragment : BasePanelFragment(R.layout.fragment_benefit_error) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is tracked in `onCreate`, so it fires once per fragment instance and is not
        // repeated when the view is recreated.
        analytics.trackScreen("Subscription Error connection")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            window.setCustomStatusBarColor(colorRes(R.color.background_primary))
        }
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        val binding: FragmentBenefitErrorBinding = FragmentBenefitErrorBinding.bind(view)
        binding.apply {
            subscriptionErrorCloseButton.setOnClickListener { closePanels() }
            // The arguments are the title, the message, the button label and one image. The image
            // is null if the drawable cannot be loaded.
            errorView.load(
                getString(R.string.subscription_error_state_title),
                getString(R.string.subscription_error_state_message),
                getString(R.string.subscription_error_state_button_title),
                ContextCompat.getDrawable(requireContext(), R.drawable.error_emoji)?.let {
                    Image.LocalImage(it)
                }
            ) {
                // Unlike the close paths, the retry action moves forward through the nav graph to
                // the overview.
                findNavController().navigate(R.id.action_subscriptionError_to_subscriptionOverview)
            }
        }

        // The callback is bound to the view lifecycle, so it goes away with the view. Until then,
        // back closes the panels rather than leaving through default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            closePanels()
        })
    }
}
