/*
 * Builds the navigation action from the reservation conclusion screen to the in-app checkpoint
 * screen, carrying one non-null CheckpointSurvey. The outer class cannot be created, so the
 * companion factory is the only way to get the action. getArguments stores the survey under the
 * key checkpointSurvey.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.sysarel.fleetapi.model.CheckpointSurvey
import java.io.Serializable

class ReservationConclusionFragmentDirections private constructor() {
  private data class ActionReservationConclusionFragmentToInAppCheckpointFragment(
    public val checkpointSurvey: CheckpointSurvey
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_reservationConclusionFragment_to_inAppCheckpointFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the CheckpointSurvey class, so every call takes the same branch, and
        // Parcelable wins if the type implements both. If it implements neither, getArguments
        // throws UnsupportedOperationException rather than returning a bundle without the survey.
        if (Parcelable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
          result.putParcelable("checkpointSurvey", this.checkpointSurvey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
          result.putSerializable("checkpointSurvey", this.checkpointSurvey as Serializable)
        } else {
          throw UnsupportedOperationException(CheckpointSurvey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The survey parameter has no default and is non-null, so this action cannot be built without
     * one.
     */
    public fun actionReservationConclusionFragmentToInAppCheckpointFragment(
      checkpointSurvey: CheckpointSurvey
    ): NavDirections = ActionReservationConclusionFragmentToInAppCheckpointFragment(checkpointSurvey)
  }
}
