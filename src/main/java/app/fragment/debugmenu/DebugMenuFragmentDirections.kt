/*
 * Builds the two navigation actions that lead out of the debug menu, each wrapping its action id
 * in an ActionOnlyNavDirections with no arguments; the private constructor leaves the companion
 * functions as the only way in.
 */
package app.fragment.debugmenu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class DebugMenuFragmentDirections private constructor() {
    companion object {

        fun actionDebugMenuFragmentToLogHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_debugMenuFragment_to_logHistoryFragment)

        fun actionDebugMenuFragmentToChangeBaseUrlFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_debugMenuFragment_to_changeBaseUrlFragment)
    }
}
