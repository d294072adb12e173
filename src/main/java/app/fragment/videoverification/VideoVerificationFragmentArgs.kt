/*
 * Moves the verification screen's one required argument, the VideoVerificationModel, into and out
 * of a Bundle under the key "videoVerificationModel". toBundle and fromBundle both choose the
 * storage form by checking at runtime whether the model class is Parcelable or Serializable,
 * trying Parcelable first. The fragment gets an instance through navArgs, which reads it back with
 * fromBundle.
 */
package app.fragment.videoverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.model.VideoVerificationModel
import java.io.Serializable

data class VideoVerificationFragmentArgs(
        val videoVerificationModel: VideoVerificationModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable; a model class that implements neither makes
        // this throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
            result.putParcelable("videoVerificationModel", this.videoVerificationModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
            result.putSerializable("videoVerificationModel", this.videoVerificationModel as Serializable)
        } else {
            throw UnsupportedOperationException(VideoVerificationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoVerificationFragmentArgs {
            // Set before reading so that the model class can be loaded when the bundle is
            // unparcelled.
            bundle.classLoader = VideoVerificationFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, so any returned
            // instance holds a non-null model.
            val __videoVerificationModel : VideoVerificationModel?
            if (bundle.containsKey("videoVerificationModel")) {
                // The same runtime check as toBundle; either interface lets the value be read with
                // a plain get and a cast.
                if (Parcelable::class.java.isAssignableFrom(VideoVerificationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
                    __videoVerificationModel = bundle.get("videoVerificationModel") as VideoVerificationModel?
                } else {
                    throw UnsupportedOperationException(VideoVerificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__videoVerificationModel == null) {
                    throw IllegalArgumentException("Argument \"videoVerificationModel\" is marked as non-null " +
                                    "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoVerificationModel\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return VideoVerificationFragmentArgs(__videoVerificationModel)
        }
    }
}
