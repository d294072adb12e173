/*
 * Carries the arguments for the vehicle status report screen and converts them to and from an
 * Android Bundle under fixed string keys. toBundle and fromBundle must use the same keys. When
 * reading, summaryInfo, allowCancelReservation and totalImages are required and each throws if its
 * key is missing. reservationId falls back to -1, both as the constructor default and when the key
 * is absent from the bundle.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryInfo
import java.io.Serializable

data class VehicleStatusReportFragmentArgs(
        val summaryInfo: SummaryInfo,
        val allowCancelReservation: Boolean,
        val totalImages: Int,
        val reservationId: Long = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made against the declared SummaryInfo class, not the instance. So a
        // SummaryInfo that implements Parcelable is stored as a parcelable even if it is also
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(SummaryInfo::class.java)) {
            result.putParcelable("summaryInfo", this.summaryInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SummaryInfo::class.java)) {
            result.putSerializable("summaryInfo", this.summaryInfo as Serializable)
        } else {
            throw UnsupportedOperationException(SummaryInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("allowCancelReservation", this.allowCancelReservation)
        result.putInt("totalImages", this.totalImages)
        result.putLong("reservationId", this.reservationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleStatusReportFragmentArgs {
            // Setting the class loader lets the bundle unparcel SummaryInfo, a class of this app,
            // before any get call reads it.
            bundle.classLoader = VehicleStatusReportFragmentArgs::class.java.classLoader
            val __summaryInfo : SummaryInfo?
            if (bundle.containsKey("summaryInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SummaryInfo::class.java) || Serializable::class.java.isAssignableFrom(SummaryInfo::class.java)) {
                    // Bundle.get returns whichever form was stored, parcelable or serializable, so
                    // one cast covers both write paths of toBundle.
                    __summaryInfo = bundle.get("summaryInfo") as SummaryInfo?
                } else {
                    throw UnsupportedOperationException(SummaryInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the summaryInfo
                // constructor parameter is non-null.
                if (__summaryInfo == null) {
                    throw IllegalArgumentException("Argument \"summaryInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryInfo\" is missing and does not have an android:defaultValue")
            }
            val __allowCancelReservation : Boolean
            // Presence is checked first because getBoolean would quietly return false for a
            // missing key.
            if (bundle.containsKey("allowCancelReservation")) {
                __allowCancelReservation = bundle.getBoolean("allowCancelReservation")
            } else {
                throw IllegalArgumentException("Required argument \"allowCancelReservation\" is missing and does not have an android:defaultValue")
            }
            val __totalImages : Int
            if (bundle.containsKey("totalImages")) {
                __totalImages = bundle.getInt("totalImages")
            } else {
                throw IllegalArgumentException("Required argument \"totalImages\" is missing and does not have an android:defaultValue")
            }
            val __reservationId : Long
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getLong("reservationId")
            } else {
                // -1 matches the constructor default, so a bundle without the key and an args
                // object built without reservationId end up equal.
                __reservationId = -1
            }
            return VehicleStatusReportFragmentArgs(__summaryInfo,__allowCancelReservation,__totalImages,__reservationId)
        }
    }
}
