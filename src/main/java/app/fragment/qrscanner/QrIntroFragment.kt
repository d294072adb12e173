/*
 * Shows the intro panel that comes before the QR reader. It records a screen view when created,
 * gives the main top bar the secondary style with the logo and no side buttons, and adds padding.
 * Its next button navigates to the reader screen and then pops this fragment's child back stack.
 */
package app.fragment.qrscanner

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import app.R
import app.databinding.FragmentQrIntroBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView

class QrIntroFragment : BasePanelFragment(R.layout.fragment_qr_intro) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("QR Scanner Intro")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentQrIntroBinding.bind(view).apply {
            buttonNext.setOnClickListener { _ ->
                findNavController().navigate(R.id.action_qrIntroFragment_to_qrReaderFragment)
                childFragmentManager.popBackStack()
            }
            // If no main top bar is returned, the styling is skipped.
            toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.apply {
                setBarStyle(TopBarView.BarStyle.SECONDARY)
                setButtonLeft(TopBarView.ButtonType.NONE)
                setButtonRight(TopBarView.ButtonType.NONE)
                setLogoEnabled(true)
            }
            addPadding()
        }
    }
}
