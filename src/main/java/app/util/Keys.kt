/*
 * Declares shared string constants: the name of a preferences file, keys for stored user and
 * current-reservation fields, a park-mode flag key, and one broadcast action string.
 */
package app.util

object Keys {
    const val SHARED_PREFS_FILE = "spotcar_shared_prefs"
    const val USER_ID = "user_id"
    const val USER_REFERENCE = "user_reference"
    /**
     * The two access-token keys are separate strings, so values written under one are never read
     * through the other.
     */
    const val USER_ACCESS_TOKEN_V1 = "user_access_token"
    const val USER_ACCESS_TOKEN_V4 = "user_access_token_v4"
    const val USER_LAST_NAME = "user_last_name"
    const val USER_FIRST_NAME = "user_first_name"
    const val USER_TARIFF = "user_tariff"
    const val USER_RESERVATION_ID = "user_reservation_id"
    const val USER_LOCAL_TIME_DIFFERENCE = "user_local_time_difference"
    const val USER_SERVER_TIME = "user_server_time"
    const val USER_BONUS = "user_bonus"
    const val USER_MAIL_ADDRESS = "user_mail_address"
    const val USER_ACCOUNT_ACTIVE = "user_is_account_active"
    /**
     * The entries from here to the user block's end use camelCase values rather than the "user_"
     * prefix. Any lookup matches on the string value, not the constant's name, so renaming a
     * constant is harmless but editing a value changes which entry is read.
     */
    const val USER_LANGUAGE_ID = "languageId"
    const val USER_FREE_UNLOCKS = "freeUnlocks"
    const val USER_NEWSLETTER_ENABLED = "newsletterEnabled"
    const val USER_UNLIMITED_FREE_UNLOCKS = "unlimitedFreeUnlocks"

    /**
     * Each reservation key's value equals its own constant name. RESERVATION_ID is a different
     * string from USER_RESERVATION_ID, so the two never collide.
     */
    const val RESERVATION_OPEN_CALL_SUCCESSFUL_TIME = "RESERVATION_OPEN_CALL_SUCCESSFUL_TIME"
    const val RESERVATION_LICENSE_PLATE = "RESERVATION_LICENSE_PLATE"
    const val RESERVATION_DISTANCE = "RESERVATION_DISTANCE"
    const val RESERVATION_PIN = "RESERVATION_PIN"
    const val RESERVATION_DAMAGE_DESCRIPTION = "RESERVATION_DAMAGE_DESCRIPTION"
    const val RESERVATION_CAR_ID = "RESERVATION_CAR_ID"
    const val RESERVATION_COST = "RESERVATION_COST"
    const val RESERVATION_START_TIME = "RESERVATION_START_TIME"
    const val RESERVATION_END_TIME = "RESERVATION_END_TIME"
    const val RESERVATION_ID = "RESERVATION_ID"
    const val RESERVATION_USAGE_TIME = "RESERVATION_USAGE_TIME"
    const val RESERVATION_OPEN_PIN = "RESERVATION_OPEN_PIN"

    const val IS_PARK_MODE_ENABLED = "IS_PARK_MODE_ENABLED"

    /**
     * An action string with an "app." prefix, kept apart from the storage keys above.
     */
    const val BROADCAST_RESERVATION_UPDATED = "app.RESERVATION_UPDATED"
}
