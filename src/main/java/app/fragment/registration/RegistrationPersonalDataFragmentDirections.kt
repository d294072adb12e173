/*
 * Builds the navigation actions that leave the personal-data registration screen. Three companion
 * factories return ActionOnlyNavDirections with no arguments, leading to the card-data, success
 * and login screens. The web-screen factory instead wraps its four values in a private
 * NavDirections, which packs them into a Bundle only when getArguments is called.
 */
package app.fragment.registration

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.R
import app.fragment.WebFragment

import com.sysarel.fleetapi.model.Template

import java.io.Serializable

class RegistrationPersonalDataFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with equal url, destination, promoCode and template
   * compare equal.
   */
  private data class ActionRegistrationPersonalDataFragmentToWebFragment(
    val url: String?,
    val destination: WebFragment.Destination = WebFragment.Destination.NONE,
    val promoCode: String?,
    val template: Template?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registrationPersonalDataFragment_to_webFragment

    override fun getArguments(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("url", this.url)
        // The branch depends on the Destination class, not on the value. A Java enum is
        // Serializable, so an enum type takes the second branch. A type that is neither Parcelable
        // nor Serializable leaves the key out without raising an error.
        if (Parcelable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
          __outBundle.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
          __outBundle.putSerializable("destination", this.destination as Serializable)
        }
        __outBundle.putString("promoCode", this.promoCode)
        // Template is nullable, so a null template is stored as a null entry. The class check
        // still runs, so if Template implements neither interface, the call throws even when
        // template is null.
        if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
          __outBundle.putParcelable("template", this.template as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Template::class.java)) {
          __outBundle.putSerializable("template", this.template as Serializable?)
        } else {
          throw UnsupportedOperationException(Template::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
      }
  }

  /**
   * Because destination defaults to NONE, callers can omit it by passing promoCode and template as
   * named arguments.
   */
  companion object {
    fun actionRegistrationPersonalDataFragmentToRegistrationCardDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPersonalDataFragment_to_registrationCardDataFragment)

    fun actionRegistrationPersonalDataFragmentToRegistrationSuccessfulFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPersonalDataFragment_to_registrationSuccessfulFragment)

    fun actionRegistrationPersonalDataFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPersonalDataFragment_to_loginFragment)

    /**
     * @param url The Url to be loaded.
     * @param destination The destination that the WebFragment handles.
     * @param promoCode Promotional code, if one is to be used.
     * @param template : a promotional template.
     */
    fun actionRegistrationPersonalDataFragmentToWebFragment(
      url: String?,
      destination: WebFragment.Destination = WebFragment.Destination.NONE,
      promoCode: String?,
      template: Template?
    ): NavDirections =
        ActionRegistrationPersonalDataFragmentToWebFragment(url, destination, promoCode, template)
  }
}
