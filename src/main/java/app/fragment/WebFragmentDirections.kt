/*
 * Builds the navigation actions that lead from the web screen to the payment-method type
 * selection, the payment profile overview and the in-app checkpoint screen. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. The navigation
 * controller asks that object for the action id, which picks the graph edge, and for a Bundle that
 * holds the arguments under fixed string keys. Because these are data classes, two actions with
 * equal arguments compare equal.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.sysarel.fleetapi.model.CheckpointSurvey
import java.io.Serializable

/**
 * Actions leaving the web screen. The constructor is private, so actions are created only through
 * the companion factories.
 */
class WebFragmentDirections private constructor() {
  /**
   * All arguments have defaults; the strings are written even when null, so the keys are always
   * present in the bundle.
   */
  private data class ActionWebFragmentToPaymentProfilePaymentMethodTypeSelection(
    val isRegistration: Boolean = false,
    val userEmail: String? = null,
    val userName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_webFragment_to_paymentProfilePaymentMethodTypeSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The boolean is always stored, so false is written to the bundle and not left out.
      result.putBoolean("isRegistration", this.isRegistration)
      result.putString("userEmail", this.userEmail)
      result.putString("userName", this.userName)
      return result
    }
  }

  private data class ActionWebFragmentToPaymentProfileOverviewFragment(
    val userEmail: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_webFragment_to_paymentProfileOverviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userEmail", this.userEmail)
      return result
    }
  }

  private data class ActionWebFragmentToInAppCheckpointFragment(
    val checkpointSurvey: CheckpointSurvey
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_webFragment_to_inAppCheckpointFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch depends on CheckpointSurvey's class and not on the instance, so every call
      // takes the same path. A survey class that is neither Parcelable nor Serializable makes
      // every call throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
        result.putParcelable("checkpointSurvey", this.checkpointSurvey as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckpointSurvey::class.java)) {
        result.putSerializable("checkpointSurvey", this.checkpointSurvey as Serializable)
      } else {
        throw UnsupportedOperationException(CheckpointSurvey::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Every argument has a default, so a call with no arguments gives a non-registration action
     * with a null email and a null name.
     */
    fun actionWebFragmentToPaymentProfilePaymentMethodTypeSelection(
      isRegistration: Boolean = false,
      userEmail: String? = null,
      userName: String? = null
    ): NavDirections = ActionWebFragmentToPaymentProfilePaymentMethodTypeSelection(isRegistration,
        userEmail, userName)

    /**
     * Here userEmail cannot be null, unlike in the selection action.
     */
    fun actionWebFragmentToPaymentProfileOverviewFragment(userEmail: String): NavDirections =
        ActionWebFragmentToPaymentProfileOverviewFragment(userEmail)

    fun actionWebFragmentToInAppCheckpointFragment(checkpointSurvey: CheckpointSurvey):
        NavDirections = ActionWebFragmentToInAppCheckpointFragment(checkpointSurvey)
  }
}
