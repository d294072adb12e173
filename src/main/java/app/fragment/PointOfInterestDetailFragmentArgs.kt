/*
 * Carries the single required PointOfInterest argument of the detail screen to and from a Bundle.
 * Both toBundle and fromBundle check at runtime which interface PointOfInterest implements, trying
 * Parcelable before Serializable, and throw UnsupportedOperationException if it implements
 * neither. fromBundle also rejects a missing key or a null value, so a built instance always holds
 * a non-null point.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sysarel.fleetapi.model.PointOfInterest
import java.io.Serializable

data class PointOfInterestDetailFragmentArgs(
  val pointOfInterest: PointOfInterest
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PointOfInterest::class.java)) {
      result.putParcelable("pointOfInterest", this.pointOfInterest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PointOfInterest::class.java)) {
      result.putSerializable("pointOfInterest", this.pointOfInterest as Serializable)
    } else {
      throw UnsupportedOperationException(PointOfInterest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PointOfInterestDetailFragmentArgs {
      // Sets the class loader so a stored Parcelable can be rebuilt with the app's classes.
      bundle.classLoader = PointOfInterestDetailFragmentArgs::class.java.classLoader
      val __pointOfInterest : PointOfInterest?
      if (bundle.containsKey("pointOfInterest")) {
        if (Parcelable::class.java.isAssignableFrom(PointOfInterest::class.java) ||
            Serializable::class.java.isAssignableFrom(PointOfInterest::class.java)) {
          // The value is cast back to PointOfInterest whichever way it was stored.
          __pointOfInterest = bundle.get("pointOfInterest") as PointOfInterest?
        } else {
          throw UnsupportedOperationException(PointOfInterest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key exists but holds null, which breaks the non-null property, so the argument is
        // rejected.
        if (__pointOfInterest == null) {
          throw IllegalArgumentException("Argument \"pointOfInterest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pointOfInterest\" is missing and does not have an android:defaultValue")
      }
      return PointOfInterestDetailFragmentArgs(__pointOfInterest)
    }
  }
}
