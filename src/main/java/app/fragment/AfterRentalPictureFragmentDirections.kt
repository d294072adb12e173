/*
 * Builds the navigation actions that leave the after-rental picture screen, each pairing a
 * destination action id with the arguments Bundle it carries. Callers use only the companion
 * factory functions, which return private NavDirections implementations. Two actions carry a
 * reservationId and one carries a CheckpointSurvey. The Bundle is built afresh each time arguments
 * are requested.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.sysarel.fleetapi.model.CheckpointSurvey
import java.io.Serializable

class AfterRentalPictureFragmentDirections private constructor() {
  private data class ActionAfterRentalPictureFragmentToRatingFragment(
    val reservationId: Long = -1L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_afterRentalPictureFragment_to_ratingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("reservationId", this.reservationId)
      return result
    }
  }

  private data class ActionAfterRentalPictureFragmentToReservationConclusionFragment(
    val reservationId: Long = -1L
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_afterRentalPictureFragment_to_reservationConclusionFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("reservationId", this.reservationId)
      return result
    }
  }

  private data class ActionAfterRentalPictureFragmentToInAppCheckpointFragment(
    val checkpointSurvey: CheckpointSurvey
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_afterRentalPictureFragment_to_inAppCheckpointFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type check runs on the class rather than the instance, so every call takes the same
      // branch; Parcelable wins when CheckpointSurvey implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
        result.putParcelable("checkpointSurvey", this.checkpointSurvey as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
        result.putSerializable("checkpointSurvey", this.checkpointSurvey as Serializable)
      } else {
        // This throws when the arguments are requested during navigation, not when the action
        // object is created, so creating the action never reveals the problem.
        throw UnsupportedOperationException(CheckpointSurvey::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Both reservation-based factories share the -1L default with their data classes, so omitting
     * the argument here and there gives the same Bundle.
     */
    fun actionAfterRentalPictureFragmentToRatingFragment(reservationId: Long = -1L): NavDirections =
        ActionAfterRentalPictureFragmentToRatingFragment(reservationId)

    fun actionAfterRentalPictureFragmentToReservationConclusionFragment(reservationId: Long = -1L):
        NavDirections = ActionAfterRentalPictureFragmentToReservationConclusionFragment(reservationId)

    fun actionAfterRentalPictureFragmentToInAppCheckpointFragment(checkpointSurvey: CheckpointSurvey):
        NavDirections = ActionAfterRentalPictureFragmentToInAppCheckpointFragment(checkpointSurvey)
  }
}
