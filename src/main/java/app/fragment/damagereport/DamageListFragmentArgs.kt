/*
 * Holds the damage list screen's single required argument, the handler, and converts it to and
 * from a Bundle under the key "handler". toBundle stores it as Parcelable when DamageReportHandler
 * implements Parcelable, otherwise as Serializable, and otherwise throws. fromBundle reverses this
 * and rejects a missing key or a null value. The choice depends only on the declared class, so
 * every call takes the same branch.
 */
package app.fragment.damagereport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.handler.DamageReportHandler
import java.io.Serializable

data class DamageListFragmentArgs(
        val handler: DamageReportHandler
) : NavArgs {
    /**
     * The casts below run only after isAssignableFrom has confirmed at runtime that the class
     * implements the interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DamageReportHandler::class.java)) {
            result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DamageReportHandler::class.java)) {
            result.putSerializable("handler", this.handler as Serializable)
        } else {
            throw UnsupportedOperationException(DamageReportHandler::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * JvmStatic makes this a static Java method, which is the form navArgs() looks up by
         * reflection to build the arguments.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DamageListFragmentArgs {
            // Lets the Bundle unmarshal the app's handler class, which the framework's default
            // class loader may not find.
            bundle.classLoader = DamageListFragmentArgs::class.java.classLoader
            val __arg_handler : DamageReportHandler?
            if (bundle.containsKey("handler")) {
                if (Parcelable::class.java.isAssignableFrom(DamageReportHandler::class.java) ||
                        Serializable::class.java.isAssignableFrom(DamageReportHandler::class.java)) {
                    // Casting to the nullable type lets a stored null reach the explicit null
                    // check below instead of failing here.
                    __arg_handler = bundle.get("handler") as DamageReportHandler?
                } else {
                    throw UnsupportedOperationException(DamageReportHandler::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__arg_handler == null) {
                    throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so navigating here without the handler always fails.
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }
            return DamageListFragmentArgs(__arg_handler)
        }
    }
}
