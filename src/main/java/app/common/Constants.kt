/*
 * Holds shared string constants: font asset file names, key names for user, location, timestamp
 * and rental values, and the shared-preferences key that records whether the QR intro was shown.
 */
package app.common

object Constants {

  const val FONT_LIGHT = "inter_regular.ttf"
  const val FONT_SEMIBOLD = "inter_semibold.ttf"
  const val FONT_BOLD = "inter_bold.ttf"
  const val FONT_BLACK = "inter_black.ttf"
  const val CONST_USER_ID = "userId"

  const val SHARED_PREFS_QR_INTRO_SHOWN = "qr.intro.shown"

  const val ADJUST_DEVICE_LATITUDE = "device_latitude"
  const val ADJUST_DEVICE_LONGITUDE = "device_longitude"
  const val ADJUST_CUSTOMER_ID = "customerId"
  const val ADJUST_CAR_ID = "carId"
  const val ADJUST_CUSTOMER_REFERENCE = "customer_reference"
  const val ADJUST_DEEPLINK = "deeplink"
  const val CONST_LOCATION_ID = "locationId"
  const val CONST_VERIFICATION_TIMESTAMP = "verificationTimestamp"
  const val CONST_ZIP_CODE = "zipCode"
  const val CONST_REGISTRATION_TIMESTAMP = "registrationTimestamp"
  /**
   * Key values do not always match the constant names; for example, CONST_START_RENTAL_TIMESTAMP
   * holds lastActiveRentalTimestamp, so search by value when tracing use.
   */
  const val CONST_START_RENTAL_TIMESTAMP = "lastActiveRentalTimestamp"
  const val CONST_HAS_ACTIVE_RENTAL = "hasActiveRental"
}
