/*
 * Holds the required reservationId navigation argument, writing it into a Bundle under the key
 * "reservationId" and reading it back, failing when that key is absent.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class AfterRentalPictureFragmentArgs(
  val reservationId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("reservationId", this.reservationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AfterRentalPictureFragmentArgs {
      bundle.classLoader = AfterRentalPictureFragmentArgs::class.java.classLoader
      val __reservationId : Long
      // The key must be present because there is no default, so a missing key throws rather than
      // yielding zero.
      if (bundle.containsKey("reservationId")) {
        __reservationId = bundle.getLong("reservationId")
      } else {
        throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
      }
      return AfterRentalPictureFragmentArgs(__reservationId)
    }
  }
}
