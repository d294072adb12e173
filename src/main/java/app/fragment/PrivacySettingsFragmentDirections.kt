/*
 * Builds the navigation action from the privacy settings screen to the web screen, packing url,
 * destination, promoCode and template into a Bundle under keys of the same names. The outer class
 * cannot be created, and the action's data class is private, so callers get a NavDirections only
 * from the companion factory. The navigation controller then reads getActionId and getArguments.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.sysarel.fleetapi.model.Template
import java.io.Serializable

class PrivacySettingsFragmentDirections private constructor() {
  private data class ActionPrivacySettingsFragmentToWebFragment(
    public val url: String?,
    public val destination: WebFragment.Destination = WebFragment.Destination.NONE,
    public val promoCode: String?,
    public val template: Template?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_privacySettingsFragment_to_webFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        // Parcelable is tried before Serializable. The check is on the Destination class, not the
        // value, so every call takes the same branch. If the type implements neither, destination
        // is left out of the bundle with no error.
        if (Parcelable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebFragment.Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        }
        result.putString("promoCode", this.promoCode)
        // Unlike destination, a template type that is neither Parcelable nor Serializable throws.
        // A null template is cast to a nullable type, so it is stored as null.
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

  public companion object {
    /**
     * Destination defaults to NONE, but url, promoCode and template must still be passed, even as
     * null.
     */
    public fun actionPrivacySettingsFragmentToWebFragment(
      url: String?,
      destination: WebFragment.Destination = WebFragment.Destination.NONE,
      promoCode: String?,
      template: Template?
    ): NavDirections = ActionPrivacySettingsFragmentToWebFragment(url, destination, promoCode,
        template)
  }
}
