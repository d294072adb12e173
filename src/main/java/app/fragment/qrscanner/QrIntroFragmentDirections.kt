/*
 * Provides the navigation directions out of the intro screen: a single factory that wraps the
 * intro-to-reader action id and passes no arguments.
 */
package app.fragment.qrscanner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.R

class QrIntroFragmentDirections private constructor() {
    companion object {
        fun actionQrIntroFragmentToQrReaderFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qrIntroFragment_to_qrReaderFragment)
    }

}
