/*
 * Builds the navigation action from the rating screen to the reservation conclusion screen,
 * pairing its action id with a Bundle that holds reservationId.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

/**
 * The private constructor prevents instances, so callers go through the companion factory.
 */
class FiveStarRatingFragmentDirections private constructor() {
    private data class ActionRatingFragmentToReservationConclusionFragment(
        val reservationId: Long = -1L,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ratingFragment_to_reservationConclusionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("reservationId", this.reservationId)
            return result
        }
    }

    companion object {
        /**
         * Callers see only NavDirections, which keeps the data class hidden; omitting
         * reservationId passes -1L.
         */
        fun actionRatingFragmentToReservationConclusionFragment(reservationId: Long = -1L):
                NavDirections =
                ActionRatingFragmentToReservationConclusionFragment(reservationId)
    }
}
