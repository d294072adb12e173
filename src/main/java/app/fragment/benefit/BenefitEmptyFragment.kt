/*
 * Shows the empty-state panel for subscriptions. It records the screen, colours the status bar and
 * hides the main top bar. It then fills a generic empty view with text and two optional images.
 * The close button, the empty view's button and the system back press all call `closePanels`.
 */
package app.fragment.benefit

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import app.R
import app.databinding.FragmentBenefitEmptyBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.util.Image

class BenefitEmptyFragment : BasePanelFragment(R.layout.fragment_benefit_empty) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in `onCreate`, so it fires once per instance and not on each view recreation.
        analytics.trackScreen("Subscription Empty State")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            window.setCustomStatusBarColor(colorRes(R.color.background_primary))
        }
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        val binding: FragmentBenefitEmptyBinding = FragmentBenefitEmptyBinding.bind(view)
        binding.apply {
            subscriptionEmptyCloseButton.setOnClickListener { closePanels() }
            // The arguments are the title, the message, the button label and two images. Either
            // image becomes null if its drawable cannot be loaded. The trailing lambda is the
            // button action.
            emptyView.load(
                getString(R.string.subscription_empty_state_title),
                getString(R.string.subscription_empty_state_message),
                getString(R.string.subscription_empty_state_button_title),
                ContextCompat.getDrawable(requireContext(), R.drawable.empty_emoji)?.let {
                    Image.LocalImage(it)
                },
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_map)?.let {
                    Image.LocalImage(it)
                }
            ) {
                closePanels()
            }
        }

        // The callback is tied to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed. While it is enabled, it consumes back presses and closes the panels instead
        // of using the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            closePanels()
        })
    }
}
