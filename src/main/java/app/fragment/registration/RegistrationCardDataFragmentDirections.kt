/*
 * Supplies the single argument-free navigation action that leads from the card-data screen to the
 * registration success screen.
 */
package app.fragment.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class RegistrationCardDataFragmentDirections private constructor() {
  companion object {
    fun actionRegistrationCardDataFragmentToRegistrationSuccessfulFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_registrationCardDataFragment_to_registrationSuccessfulFragment)
  }
}
