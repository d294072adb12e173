/*
 * Builds the navigation request from the damage report screen back to the damage list screen,
 * carrying the same handler. The private constructor allows no instances, and the action class is
 * private, so callers get only the NavDirections returned by the companion factory. getArguments
 * packs the handler under "handler", Parcelable first, which DamageListFragmentArgs.fromBundle
 * reads back.
 */
package app.fragment.damagereport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import app.handler.DamageReportHandler
import java.io.Serializable

class DamageReportFragmentDirections private constructor() {
    private data class ActionDamageReportFragmentToDamageListFragment(
            val handler: DamageReportHandler
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_damageReportFragment_to_damageListFragment

        /**
         * The casts run only after isAssignableFrom has confirmed the interface at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DamageReportHandler::class.java)) {
                result.putParcelable("handler", this.handler as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DamageReportHandler::class.java)) {
                result.putSerializable("handler", this.handler as Serializable)
            } else {
                throw UnsupportedOperationException(DamageReportHandler::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The only way to create this action; the non-null handler parameter keeps the
         * destination's null check from failing.
         */
        fun actionDamageReportFragmentToDamageListFragment(handler: DamageReportHandler): NavDirections = ActionDamageReportFragmentToDamageListFragment(handler)
    }
}
