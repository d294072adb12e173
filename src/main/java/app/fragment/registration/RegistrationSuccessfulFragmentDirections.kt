/*
 * Provides the single navigation action from the registration success screen to the in-app
 * checkpoint screen. It carries a non-null CheckpointSurvey, which getArguments places in a Bundle
 * under the key "checkpointSurvey".
 */
package app.fragment.registration

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.R

import com.sysarel.fleetapi.model.CheckpointSurvey

import java.io.Serializable

class RegistrationSuccessfulFragmentDirections private constructor() {
  private data class ActionRegistrationSuccessfulFragmentToInAppCheckpointFragment(
    val checkpointSurvey: CheckpointSurvey
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registrationSuccessfulFragment_to_inAppCheckpointFragment

    override fun getArguments(): Bundle {
        val __outBundle = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable. The choice depends only on the class, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
          __outBundle.putParcelable("checkpointSurvey", this.checkpointSurvey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
          __outBundle.putSerializable("checkpointSurvey", this.checkpointSurvey as Serializable)
        } else {
          // This is thrown whenever CheckpointSurvey implements neither interface, whatever survey
          // value was passed.
          throw UnsupportedOperationException(CheckpointSurvey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
      }
  }

  companion object {
    fun actionRegistrationSuccessfulFragmentToInAppCheckpointFragment(checkpointSurvey: CheckpointSurvey):
        NavDirections = ActionRegistrationSuccessfulFragmentToInAppCheckpointFragment(checkpointSurvey)
  }
}
