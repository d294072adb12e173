/*
 * Carries the arguments for the web screen and converts them to and from a Bundle: a url, a
 * Destination that defaults to NONE, a promo code and a Template. When reading, the keys url,
 * promoCode and template must be present but may hold null. destination may be absent, in which
 * case it becomes NONE, but it must not be null if present. toBundle always writes url, promoCode
 * and template keys, so a bundle it produces passes those presence checks even when the values are
 * null.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.fragment.WebFragment.Destination
import com.sysarel.fleetapi.model.Template
import java.io.Serializable

/**
 * Only destination has a default, so callers must pass url, promoCode and template explicitly even
 * when they are null.
 */
data class WebFragmentArgs(
        val url: String?,
        val destination: Destination = Destination.NONE,
        val promoCode: String?,
        val template: Template?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        // When Destination is neither Parcelable nor Serializable, the destination key is left
        // out, and fromBundle then reads NONE.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putSerializable("destination", this.destination as Serializable)
        }
        result.putString("promoCode", this.promoCode)
        if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
            // The nullable casts let a null template be stored, so the key still exists and
            // fromBundle accepts the value as null.
            result.putParcelable("template", this.template as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Template::class.java)) {
            result.putSerializable("template", this.template as Serializable?)
        } else {
            throw UnsupportedOperationException(Template::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __destination : Destination?
            if (bundle.containsKey("destination")) {
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java) || Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    __destination = bundle.get("destination") as Destination?
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null destination is an error because the field is non-null. Only a missing key
                // gets the NONE default.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                __destination = Destination.NONE
            }
            val __promoCode : String?
            if (bundle.containsKey("promoCode")) {
                __promoCode = bundle.getString("promoCode")
            } else {
                throw IllegalArgumentException("Required argument \"promoCode\" is missing and does not have an android:defaultValue")
            }
            val __template : Template?
            if (bundle.containsKey("template")) {
                if (Parcelable::class.java.isAssignableFrom(Template::class.java) || Serializable::class.java.isAssignableFrom(Template::class.java)) {
                    // No null check follows because template is nullable, so a null written by
                    // toBundle comes back as null.
                    __template = bundle.get("template") as Template?
                } else {
                    throw UnsupportedOperationException(Template::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"template\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__url,__destination,__promoCode,__template)
        }
    }
}
