/*
 * Reads feature flags and picture counts from app resources through the given Context. Each call
 * looks the value up again and does not cache it. The two vehicle status report flags do not read
 * resources and return false.
 */
package app.common

import android.content.Context

import app.R

/**
 * Read-only access to configuration values defined in the app resources.
 */
class FleetLocalConfig(
  private val context: Context
) {

  /**
   * Number of pictures for the before-rental status report, read from an integer resource.
   */
  fun vehicleStatusReportBeforeRentalTotalPictures(): Int {
    return context.resources.getInteger(
      R.integer.config_vehicle_status_report_before_rental_total_pictures
    )
  }

  /**
   * Number of pictures for the after-rental status report, read in the same way from its own
   * integer resource.
   */
  fun vehicleStatusReportAfterRentalTotalPictures(): Int {
    return context.resources.getInteger(
      R.integer.config_vehicle_status_report_after_rental_total_pictures
    )
  }

  // Currently always disabled.
  val isVehicleStatusReportBeforeRentalEnabled: Boolean
    get() {
      return false
    }

  // Currently always disabled.
  val isVehicleStatusReportAfterRentalEnabled: Boolean
    get() {
      return false
    }

  /**
   * Boolean resource values can differ per resource configuration, so this flag follows whatever
   * resource set the Context resolves.
   */
  val isJumioVerificationEnabled: Boolean
    get() {
      return context.resources.getBoolean(R.bool.config_jumio_verification_enabled)
    }

  val isShortNativeRegistrationPayPalPaymentEnabled: Boolean
    get() {
      return context.resources.getBoolean(R.bool.config_short_native_registration_paypal_payment_enabled)
    }

  val isQuickRentalEnabled: Boolean
    get() {
      return context.resources.getBoolean(R.bool.config_quick_open_enabled)
    }

  val isShortNativeRegistrationGooglePayEnabled: Boolean
    get() {
      return context.resources.getBoolean(R.bool.config_short_native_registration_google_pay_enabled)
    }
}
