/*
 * Lists the triggers that make a questionnaire display. Gson maps each JSON string named in
 * @SerializedName to its constant, while CheckpointSurvey parcels a trigger by its constant name
 * instead.
 */
package com.sysarel.fleetapi.model

import com.google.gson.annotations.SerializedName

/**
 * The trigger that causes a questionnaire to display.
 *
 * Values: after_app_start,after_end_ride,after_end_registration,after_rental_picture_taken,after_rental_picture_skipped
 */
enum class CheckpointTrigger(
    backendKey: String
) {

    /**
     * The constant name differs from the JSON string, so Gson matches this value through the
     * annotation, not the name.
     */
    @SerializedName("after_app_start")
    APP_STARTED("after_app_start"),

    @SerializedName("after_end_registration")
    REGISTRATION_ENDED("after_end_registration"),

    @SerializedName("after_end_ride")
    RIDE_ENDED("after_end_ride"),

    @SerializedName("after_rental_picture_taken")
    AFTER_RENTAL_PICTURE_TAKEN("after_rental_picture_taken"),

    @SerializedName("after_rental_picture_skipped")
    AFTER_RENTAL_PICTURE_SKIPPED("after_rental_picture_skipped")
}
