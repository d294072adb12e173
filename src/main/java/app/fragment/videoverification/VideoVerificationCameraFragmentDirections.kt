/*
 * Provides the navigation action from the camera fragment to the video verification fragment, with
 * the VideoVerificationModel as its only argument. Callers get a NavDirections from the companion
 * factory. The private constructor and private action class leave that factory as the only way to
 * build one.
 */
package app.fragment.videoverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import app.model.VideoVerificationModel
import java.io.Serializable

class VideoVerificationCameraFragmentDirections private constructor() {
    private data class ActionFragmentVideoVerificationCameraToFragmentVideoVerification(
        val videoVerificationModel: VideoVerificationModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragmentVideoVerificationCamera_to_fragmentVideoVerification

        /**
         * Writes the model under the key videoVerificationModel, choosing Parcelable before
         * Serializable by the declared class, and throws if it implements neither.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
                    result.putParcelable("videoVerificationModel", this.videoVerificationModel as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
                    result.putSerializable("videoVerificationModel", this.videoVerificationModel as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(VideoVerificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each call wraps the given model in a new action; because the action is a data class, two
         * actions are equal when their models are equal.
         */
        fun actionFragmentVideoVerificationCameraToFragmentVideoVerification(videoVerificationModel: VideoVerificationModel): NavDirections = ActionFragmentVideoVerificationCameraToFragmentVideoVerification(videoVerificationModel)
    }
}
