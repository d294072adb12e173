/*
 * Builds navigation actions that lead away from the vehicle status report screen, one to a rating
 * screen and one to a reservation conclusion screen. Each companion factory wraps a reservationId
 * in a private NavDirections object. That object's getArguments returns a fresh Bundle holding the
 * id under the key reservationId.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

/**
 * The private constructor leaves the companion factories as the only entry point, and the class
 * holds no state.
 */
class VehicleStatusReportFragmentDirections private constructor() {
    private data class ActionFragmentVehicleStatusReportToRatingFragment(
            val reservationId: Long = -1
    ) : NavDirections {
        /**
         * The action id selects the navigation graph action to run; the argument bundle only
         * carries data.
         */
        override fun getActionId(): Int = R.id.action_fragmentVehicleStatusReport_to_ratingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("reservationId", this.reservationId)
            return result
        }
    }

    private data class ActionFragmentVehicleStatusReportToReservationConclusionFragment(
            val reservationId: Long = -1
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_fragmentVehicleStatusReport_to_reservationConclusionFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("reservationId", this.reservationId)
            return result
        }
    }

    companion object {
        /**
         * Returning the NavDirections interface keeps the data classes private. When no
         * reservation is given, -1 is passed through as the id.
         */
        fun actionFragmentVehicleStatusReportToRatingFragment(reservationId: Long = -1): NavDirections =
                ActionFragmentVehicleStatusReportToRatingFragment(reservationId)

        fun actionFragmentVehicleStatusReportToReservationConclusionFragment(reservationId: Long =
                -1): NavDirections = ActionFragmentVehicleStatusReportToReservationConclusionFragment(reservationId)
    }
}
