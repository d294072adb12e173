/*
 * Builds the navigation action from the verification screen to its camera screen. The fragment
 * calls the companion factory with a file name, a lens constant and the model. The returned
 * NavDirections supplies the action id and a Bundle keyed "fileName", "lensFacing" and "model",
 * which the navigation controller hands to the destination.
 */
package app.fragment.videoverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import app.model.VideoVerificationModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class VideoVerificationFragmentDirections private constructor() {
    /**
     * Private, so callers see only NavDirections; as a data class it compares equal across all
     * three fields.
     */
    private data class ActionFragmentVideoVerificationToFragmentVideoVerificationCamera(
        val fileName: String,
        val lensFacing: Int,
        val model: VideoVerificationModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragmentVideoVerification_to_fragmentVideoVerificationCamera

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("fileName", this.fileName)
            result.putInt("lensFacing", this.lensFacing)
            // The model is stored as Parcelable if its class implements that, otherwise as
            // Serializable; a class with neither makes building the arguments throw.
            if (Parcelable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
                result.putParcelable("model", this.model as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
                result.putSerializable("model", this.model as Serializable)
            } else {
                throw UnsupportedOperationException(VideoVerificationModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionFragmentVideoVerificationToFragmentVideoVerificationCamera(
            fileName: String,
            lensFacing: Int,
            model: VideoVerificationModel
        ): NavDirections =
                ActionFragmentVideoVerificationToFragmentVideoVerificationCamera(
                    fileName,
                    lensFacing,
                    model
                )
    }
}
