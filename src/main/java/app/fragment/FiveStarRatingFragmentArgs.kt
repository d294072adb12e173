/*
 * Converts the rating screen's reservationId argument between a typed object and a navigation
 * Bundle; toBundle and fromBundle use the same "reservationId" key, so renaming it in one place
 * breaks the round trip.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class FiveStarRatingFragmentArgs(
    val reservationId: Long = -1L,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("reservationId", this.reservationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FiveStarRatingFragmentArgs {
            bundle.setClassLoader(FiveStarRatingFragmentArgs::class.java.classLoader)
            val __reservationId : Long
            // A missing key yields -1L, the same value as the constructor default.
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getLong("reservationId")
            } else {
                __reservationId = -1L
            }
            return FiveStarRatingFragmentArgs(__reservationId)
        }
    }
}
