/*
 * Builds the navigation actions that lead away from the login screen. Each private data class
 * pairs one action id with a Bundle of arguments, and the navigation component reads both through
 * the NavDirections interface. The outer constructor and both classes are private, so callers can
 * only get these actions from the companion factory functions. Because the classes are data
 * classes, two actions built with equal arguments compare equal.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.sysarel.fleetapi.model.Template
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToRegistrationPersonalDataFragment(
    val promotionCode: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_registrationPersonalDataFragment

    /**
     * A null promotionCode is still written under its key, as a null string.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("promotionCode", this.promotionCode)
        return result
      }
  }

  private data class ActionLoginFragmentToWebFragment(
    val url: String?,
    val destination: WebFragment.Destination = WebFragment.Destination.NONE,
    val promoCode: String?,
    val template: Template?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_webFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        // The check runs at runtime against the Destination class. If Destination implements
        // neither interface, the destination key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        }
        result.putString("promoCode", this.promoCode)
        // Unlike destination, this branch throws when Template implements neither interface. The
        // nullable casts let a null template be stored under its key.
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
    fun actionLoginFragmentToRegistrationPersonalDataFragment(promotionCode: String? = null):
        NavDirections = ActionLoginFragmentToRegistrationPersonalDataFragment(promotionCode)

    /**
     * Only destination has a default, NONE, so url, promoCode and template must be passed
     * explicitly, even when they are null.
     */
    fun actionLoginFragmentToWebFragment(
      url: String?,
      destination: WebFragment.Destination = WebFragment.Destination.NONE,
      promoCode: String?,
      template: Template?
    ): NavDirections = ActionLoginFragmentToWebFragment(url, destination, promoCode, template)
  }
}
