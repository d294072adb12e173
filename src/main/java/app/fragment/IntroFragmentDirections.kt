/*
 * Builds the navigation actions that leave the intro screen: to login with no arguments, to
 * personal-data registration with an optional promotion code, and to a web screen with url,
 * destination, promo code and template. Each companion factory returns a NavDirections, and the
 * navigation library reads its action id and argument Bundle when navigating.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R
import com.sysarel.fleetapi.model.Template
import java.io.Serializable

class IntroFragmentDirections private constructor() {
    private data class ActionIntroFragmentToRegistrationPersonalDataFragment(
        val promotionCode: String? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_introFragment_to_registrationPersonalDataFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("promotionCode", this.promotionCode)
            return result
        }
    }

    private data class ActionIntroFragmentToWebFragment(
        val url: String?,
        val destination: WebFragment.Destination = WebFragment.Destination.NONE,
        val promoCode: String?,
        val template: Template?,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_introFragment_to_webFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("url", this.url)
            // Parcelable is checked first. Kotlin enums are always Serializable, so unless
            // WebFragment.Destination implements Parcelable it is stored through putSerializable.
            if (Parcelable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
                result.putParcelable("destination", this.destination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
                result.putSerializable("destination", this.destination as Serializable)
            }
            result.putString("promoCode", this.promoCode)
            // Unlike destination, template has an explicit error branch: if Template is neither
            // Parcelable nor Serializable, building the arguments throws instead of dropping the
            // value. The nullable casts let a null template be stored as null.
            if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
                result.putParcelable("template", this.template as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Template::class.java)) {
                result.putSerializable("template", this.template as Serializable?)
            } else {
                throw UnsupportedOperationException(Template::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument Bundle.
         */
        fun actionIntroFragmentToLoginFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_introFragment_to_loginFragment)
        fun actionIntroFragmentToRegistrationPersonalDataFragment(promotionCode: String? = null):
                NavDirections = ActionIntroFragmentToRegistrationPersonalDataFragment(promotionCode)
        /**
         * Only destination has a default, so url, promoCode and template must always be supplied,
         * though each may be null.
         */
        fun actionIntroFragmentToWebFragment(
            url: String?,
            destination: WebFragment.Destination = WebFragment.Destination.NONE,
            promoCode: String?,
            template: Template?,
        ): NavDirections = ActionIntroFragmentToWebFragment(url, destination, promoCode, template)
    }
}
