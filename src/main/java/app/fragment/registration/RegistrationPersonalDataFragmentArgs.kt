/*
 * Carries the optional promotion code for the personal-data screen, and writes it to and reads it
 * back from a Bundle under the key "promotionCode".
 */
package app.fragment.registration

import android.os.Bundle

import androidx.navigation.NavArgs

data class RegistrationPersonalDataFragmentArgs(
  val promotionCode: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putString("promotionCode", this.promotionCode)
    return __outBundle
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): RegistrationPersonalDataFragmentArgs {
      __bundle.setClassLoader(RegistrationPersonalDataFragmentArgs::class.java.classLoader)
      val __arg_promotionCode : String?
      if (__bundle.containsKey("promotionCode")) {
        __arg_promotionCode = __bundle.getString("promotionCode")
      } else {
        __arg_promotionCode = null
      }
      return RegistrationPersonalDataFragmentArgs(__arg_promotionCode)
    }
  }
}
