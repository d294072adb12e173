/*
 * Carries the single required CheckpointSurvey argument into a Bundle under the key
 * "checkpointSurvey" and back out again. toBundle chooses Parcelable or Serializable storage by
 * checking CheckpointSurvey's class at runtime. fromBundle reverses this, throwing when the key is
 * absent, the value is null, or the class supports neither form.
 */
package app.fragment.checkpoints

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sysarel.fleetapi.model.CheckpointSurvey
import java.io.Serializable

data class InAppCheckpointFragmentArgs(
    val checkpointSurvey: CheckpointSurvey,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
            result.putParcelable("checkpointSurvey", this.checkpointSurvey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
            result.putSerializable("checkpointSurvey", this.checkpointSurvey as Serializable)
        } else {
            throw UnsupportedOperationException(
                    CheckpointSurvey::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppCheckpointFragmentArgs {
            // Sets the class loader so the bundle can rebuild the CheckpointSurvey stored in it.
            bundle.classLoader = InAppCheckpointFragmentArgs::class.java.classLoader
            val __checkpointSurvey : CheckpointSurvey?
            if (bundle.containsKey("checkpointSurvey")) {
                if (Parcelable::class.java.isAssignableFrom(CheckpointSurvey::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
                    // The Bundle.get result is cast directly, so a non-null value of another type
                    // would throw ClassCastException here.
                    __checkpointSurvey = bundle.get("checkpointSurvey") as CheckpointSurvey?
                } else {
                    throw UnsupportedOperationException(CheckpointSurvey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and an explicit null are rejected separately, each with its own
                // message.
                if (__checkpointSurvey == null) {
                    throw IllegalArgumentException("Argument \"checkpointSurvey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkpointSurvey\" is missing and does not have an android:defaultValue")
            }
            return InAppCheckpointFragmentArgs(__checkpointSurvey)
        }
    }
}
