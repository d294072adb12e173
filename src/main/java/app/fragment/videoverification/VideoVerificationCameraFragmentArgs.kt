/*
 * Holds the three navigation arguments of VideoVerificationCameraFragment and converts them to and
 * from a Bundle under the keys fileName, lensFacing and model. toBundle and fromBundle use the
 * same keys, so a bundle written by one is read back by the other. The fragment's navArgs()
 * delegate builds this object through fromBundle. The model is stored as Parcelable or
 * Serializable, depending on which interface VideoVerificationModel implements.
 */
package app.fragment.videoverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.model.VideoVerificationModel
import java.io.Serializable

data class VideoVerificationCameraFragmentArgs(
    val fileName: String,
    val lensFacing: Int,
    val model: VideoVerificationModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fileName", this.fileName)
        result.putInt("lensFacing", this.lensFacing)
        // The check is on the declared class, not the instance, and Parcelable wins when the class
        // implements both.
        if (Parcelable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
            result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
            result.putSerializable("model", this.model as Serializable)
        } else {
            // Reached only if the model class implements neither interface, so every call then
            // fails the same way.
            throw UnsupportedOperationException(VideoVerificationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoVerificationCameraFragmentArgs {
            // Lets the bundle use this class's loader to unmarshal the app's own model class when
            // it is read.
            bundle.classLoader = VideoVerificationCameraFragmentArgs::class.java.classLoader
            // Every argument is required: a missing key or a null value throws
            // IllegalArgumentException rather than falling back to a default.
            val __fileName : String?
            if (bundle.containsKey("fileName")) {
                __fileName = bundle.getString("fileName")
                if (__fileName == null) {
                    throw IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue")
            }
            val __lensFacing : Int
            if (bundle.containsKey("lensFacing")) {
                // Only the key's presence is checked, because getInt cannot return null.
                __lensFacing = bundle.getInt("lensFacing")
            } else {
                throw IllegalArgumentException("Required argument \"lensFacing\" is missing and does not have an android:defaultValue")
            }
            val __model : VideoVerificationModel?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(VideoVerificationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
                    // Read untyped and cast, which covers both the Parcelable and the Serializable
                    // form that toBundle can write.
                    __model = bundle.get("model") as VideoVerificationModel?
                } else {
                    throw UnsupportedOperationException(VideoVerificationModel::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return VideoVerificationCameraFragmentArgs(__fileName, __lensFacing, __model)
        }
    }
}
