/*
 * Carries the reservation id for the reservation conclusion screen and converts it to and from a
 * Bundle under the key reservationId.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ReservationConclusionFragmentArgs(
  public val reservationId: Long = -1L
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("reservationId", this.reservationId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReservationConclusionFragmentArgs {
      bundle.setClassLoader(ReservationConclusionFragmentArgs::class.java.classLoader)
      val __reservationId : Long
      // A missing key falls back to -1L, the constructor's default, so a bundle without the id
      // yields -1L.
      if (bundle.containsKey("reservationId")) {
        __reservationId = bundle.getLong("reservationId")
      } else {
        __reservationId = -1L
      }
      return ReservationConclusionFragmentArgs(__reservationId)
    }
  }
}
