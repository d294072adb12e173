/*
 * Builds the NavDirections objects for the actions that leave the base panel screen, each pairing
 * an action id from R.id with a Bundle of arguments. Callers use only the companion factory
 * methods. Those return private data classes that hold the typed arguments and build the Bundle
 * only when the navigation library calls getArguments. Actions with no arguments return
 * ActionOnlyNavDirections instead. Bundle keys are plain string literals, so each must match the
 * name the receiving destination reads.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R
import app.fragment.WebFragment.Destination
import app.handler.DamageReportHandler
import app.model.VideoVerificationModel
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryInfo
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.PointOfInterest
import com.sysarel.fleetapi.model.Template
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so the companion object is the only entry
 * point.
 */
class BasePanelFragmentDirections private constructor() {
  /**
   * Carries the DamageReportHandler to the damage list action. Being a data class, two directions
   * with equal handlers compare equal.
   */
  private data class ActionBasePanelFragmentToDamageListFragment(
    val handler: DamageReportHandler
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_damageListFragment

    /**
     * The casts to Parcelable or Serializable below cannot be proven by the compiler for a
     * declared class type. The runtime check picks the cast that actually holds, so this warning
     * is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs against the class type, not the instance. Parcelable is tried first, so a
      // class implementing both is stored as Parcelable. If it implements neither, the exception
      // is thrown when getArguments runs, not when the factory builds the direction.
      if (Parcelable::class.java.isAssignableFrom(DamageReportHandler::class.java)) {
        // The key "handler" is what the damage list destination must read back.
        result.putParcelable("handler", this.handler as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DamageReportHandler::class.java)) {
        result.putSerializable("handler", this.handler as Serializable)
      } else {
        throw UnsupportedOperationException(DamageReportHandler::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same argument handling as the damage list action. Only the action id differs, so both screens
   * receive the handler under the same key.
   */
  private data class ActionBasePanelFragmentToDamageReportFragment(
    val handler: DamageReportHandler
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_damageReportFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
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
  }

  /**
   * promotionCode defaults to null, so the factory can be called with no arguments.
   */
  private data class ActionBasePanelFragmentToRegistrationPersonalDataFragment(
    val promotionCode: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_basePanelFragment_to_registrationPersonalDataFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null promotionCode is still written, as a null string under the key, so the key is
      // always present in the Bundle.
      result.putString("promotionCode", this.promotionCode)
      return result
    }
  }

  /**
   * reservationId defaults to -1. For example, calling the factory with no argument yields a
   * Bundle holding reservationId = -1.
   */
  private data class ActionBasePanelFragmentToReservationConclusionFragment(
    val reservationId: Long = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_reservationConclusionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // putLong always writes a value, so the receiver cannot tell the -1 default from an id
      // explicitly passed as -1.
      result.putLong("reservationId", this.reservationId)
      return result
    }
  }

  /**
   * Has the same reservationId default of -1 and the same key as the reservation conclusion
   * action, but a different action id.
   */
  private data class ActionBasePanelFragmentToRatingFragment(
    val reservationId: Long = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_ratingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("reservationId", this.reservationId)
      return result
    }
  }

  /**
   * Passes a PointOfInterest as a single object argument, using the same
   * Parcelable-then-Serializable choice as the handler actions.
   */
  private data class ActionBasePanelFragmentToPointOfInterestDetailFragment(
    val pointOfInterest: PointOfInterest
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_basePanelFragment_to_pointOfInterestDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PointOfInterest::class.java)) {
        result.putParcelable("pointOfInterest", this.pointOfInterest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PointOfInterest::class.java)) {
        result.putSerializable("pointOfInterest", this.pointOfInterest as Serializable)
      } else {
        throw UnsupportedOperationException(PointOfInterest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Passes the VideoVerificationModel the same way, under the key "videoVerificationModel".
   */
  private data class ActionBasePanelFragmentToFragmentVideoVerification(
    val videoVerificationModel: VideoVerificationModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_fragmentVideoVerification

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
        result.putParcelable("videoVerificationModel", this.videoVerificationModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideoVerificationModel::class.java)) {
        result.putSerializable("videoVerificationModel", this.videoVerificationModel as Serializable)
      } else {
        throw UnsupportedOperationException(VideoVerificationModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * url, promoCode and template may be null. destination defaults to Destination.NONE. All four
   * are written on every call to getArguments.
   */
  private data class ActionBasePanelFragmentToWebFragment(
    val url: String?,
    val destination: Destination = Destination.NONE,
    val promoCode: String?,
    val template: Template?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_webFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      // Unlike the other object arguments, this chain has no else branch. If Destination is
      // neither Parcelable nor Serializable, the "destination" key is simply left out instead of
      // throwing.
      if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putParcelable("destination", this.destination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putSerializable("destination", this.destination as Serializable)
      }
      result.putString("promoCode", this.promoCode)
      if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
        // The nullable casts let a null template pass through. It is stored as a null value under
        // "template" rather than failing the cast.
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

  /**
   * Combines one object argument with three primitives. reservationId defaults to -1, while
   * allowCancelReservation and totalImages must always be given.
   */
  private data class ActionBasePanelFragmentToFragmentVehicleStatusReport(
    val summaryInfo: SummaryInfo,
    val allowCancelReservation: Boolean,
    val totalImages: Int,
    val reservationId: Long = -1
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_basePanelFragment_to_fragmentVehicleStatusReport

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The summaryInfo branch runs first. If it throws, none of the boolean, int or long values
      // below are added.
      if (Parcelable::class.java.isAssignableFrom(SummaryInfo::class.java)) {
        result.putParcelable("summaryInfo", this.summaryInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SummaryInfo::class.java)) {
        result.putSerializable("summaryInfo", this.summaryInfo as Serializable)
      } else {
        throw UnsupportedOperationException(SummaryInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The three primitive puts cannot fail, so their order does not matter.
      result.putBoolean("allowCancelReservation", this.allowCancelReservation)
      result.putInt("totalImages", this.totalImages)
      result.putLong("reservationId", this.reservationId)
      return result
    }
  }

  /**
   * userEmail is non-nullable here, so the key "userEmail" always holds a string.
   */
  private data class ActionBasePanelFragmentToPaymentProfileOverviewFragment(
    val userEmail: String
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_basePanelFragment_to_paymentProfileOverviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userEmail", this.userEmail)
      return result
    }
  }

  /**
   * Unlike the rating and conclusion actions, reservationId has no default here, so every caller
   * must supply one.
   */
  private data class ActionBasePanelFragmentToAfterRentalPictureFragment(
    val reservationId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_afterRentalPictureFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("reservationId", this.reservationId)
      return result
    }
  }

  /**
   * Passes the CheckpointSurvey under "checkpointSurvey" with the same
   * Parcelable-then-Serializable choice, throwing if it is neither.
   */
  private data class ActionBasePanelFragmentToInAppCheckpointFragment(
    val checkpointSurvey: CheckpointSurvey
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_basePanelFragment_to_inAppCheckpointFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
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

  /**
   * These factories are the public surface of the class. Each either wraps its arguments in one of
   * the private classes above or returns an action with no arguments.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, and its getArguments returns an empty
     * Bundle.
     */
    fun actionBasePanelFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_loginFragment)

    fun actionBasePanelFragmentToNearbyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_nearbyFragment)

    /**
     * The damage list and damage report factories take the same handler type. Only the chosen
     * action id tells the two destinations apart.
     */
    fun actionBasePanelFragmentToDamageListFragment(handler: DamageReportHandler): NavDirections =
        ActionBasePanelFragmentToDamageListFragment(handler)

    fun actionBasePanelFragmentToDamageReportFragment(handler: DamageReportHandler):
        NavDirections = ActionBasePanelFragmentToDamageReportFragment(handler)

    fun actionBasePanelFragmentToQrIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_qrIntroFragment)

    fun actionBasePanelFragmentToQrReaderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_qrReaderFragment)

    fun actionBasePanelFragmentToIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_introFragment)

    /**
     * The default null is forwarded, so
     * actionBasePanelFragmentToRegistrationPersonalDataFragment() produces a Bundle with
     * promotionCode set to null.
     */
    fun
        actionBasePanelFragmentToRegistrationPersonalDataFragment(promotionCode: String? = null):
        NavDirections =
        ActionBasePanelFragmentToRegistrationPersonalDataFragment(promotionCode)

    /**
     * Forwards the -1 default, matching the default in the data class.
     */
    fun actionBasePanelFragmentToReservationConclusionFragment(reservationId: Long = -1):
        NavDirections = ActionBasePanelFragmentToReservationConclusionFragment(reservationId)

    fun actionBasePanelFragmentToRatingFragment(reservationId: Long = -1): NavDirections =
        ActionBasePanelFragmentToRatingFragment(reservationId)

    fun actionBasePanelFragmentToPrivacySettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_privacySettingsFragment)

    fun actionBasePanelFragmentToReservationHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_reservationHistoryFragment)

    fun actionBasePanelFragmentToPointOfInterestDetailFragment(
      pointOfInterest: PointOfInterest
    ): NavDirections = ActionBasePanelFragmentToPointOfInterestDetailFragment(pointOfInterest)

    fun
        actionBasePanelFragmentToFragmentVideoVerification(videoVerificationModel: VideoVerificationModel):
        NavDirections = ActionBasePanelFragmentToFragmentVideoVerification(videoVerificationModel)

    /**
     * destination has a default but sits between required parameters. To skip it, a caller must
     * name the later ones, e.g. actionBasePanelFragmentToWebFragment(url = u, promoCode = null,
     * template = null), which sends Destination.NONE.
     */
    fun actionBasePanelFragmentToWebFragment(
      url: String?,
      destination: Destination = Destination.NONE,
      promoCode: String?,
      template: Template?
    ): NavDirections =
        ActionBasePanelFragmentToWebFragment(url, destination, promoCode, template)

    /**
     * Only reservationId may be omitted here, and it then reaches the Bundle as -1.
     */
    fun actionBasePanelFragmentToFragmentVehicleStatusReport(
      summaryInfo: SummaryInfo,
      allowCancelReservation: Boolean,
      totalImages: Int,
      reservationId: Long = -1
    ): NavDirections = ActionBasePanelFragmentToFragmentVehicleStatusReport(
        summaryInfo,
        allowCancelReservation, totalImages, reservationId)

    fun
        actionBasePanelFragmentToPaymentProfileOverviewFragment(userEmail: String): NavDirections =
        ActionBasePanelFragmentToPaymentProfileOverviewFragment(userEmail)

    /**
     * Requires an explicit reservationId, mirroring the data class, which has no default.
     */
    fun actionBasePanelFragmentToAfterRentalPictureFragment(reservationId: Long): NavDirections =
        ActionBasePanelFragmentToAfterRentalPictureFragment(reservationId)

    fun actionBasePanelFragmentToSubscriptionOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_subscriptionOverview)

    /**
     * Like the other argument-free actions, this one only needs its action id to exist in the
     * navigation graph attached to the base panel.
     */
    fun actionBasePanelFragmentToDebugMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basePanelFragment_to_debugMenuFragment)

    /**
     * The CheckpointSurvey is not serialized until the navigation library asks for the arguments,
     * so a type that is neither Parcelable nor Serializable fails at navigation time.
     */
    fun actionBasePanelFragmentToInAppCheckpointFragment(checkpointSurvey: CheckpointSurvey):
        NavDirections = ActionBasePanelFragmentToInAppCheckpointFragment(checkpointSurvey)
  }
}
