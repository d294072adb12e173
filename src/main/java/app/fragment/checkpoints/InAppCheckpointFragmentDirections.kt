/*
 * Wraps the argument-free survey-to-checkout action id as NavDirections; the private constructor
 * leaves only the companion factory usable.
 */
package app.fragment.checkpoints

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class InAppCheckpointFragmentDirections private constructor() {
    companion object {
        fun actionInAppCheckpointFragmentToInAppCheckpointCheckoutFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_inAppCheckpointFragment_to_inAppCheckpointCheckoutFragment)
    }
}
