package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Customer Feedback
 *
 * Question shown to the user to be answered by picking one out of a list of stars or answering with text.
 */
data class CheckpointSurvey(
    /**
     * Unique ID of the survey.
     */
    val surveyId: Long,

    /**
     * Title of the survey.
     */
    val title: String?,

    /**
     * Description of the survey.
     */
    val description: String?,

    /**
     * Question shown in the survey.
     */
    val question: String,

    /**
     * The trigger that causes a questionnaire to display.
     *
     */
    val trigger: CheckpointTrigger,
    /**
     * Unique location ID.
     */
    val location: Long,

    /**
     * Only deliver this survey to customers booking a specific vehicle type.
     */
    val vehicleTypeId: Long,

    /**
     * Number of reservations the customer needs to perform before seeing this survey.
     */
    val reservations: Long,

    /**
     * Number of purchases the customer needs to perform before seeing this survey.
     */
    val purchases: Long,

    /**
     * Show rating stars to the customer.
     */
    val stars: Int,

    /**
     * Show a comment field to the customer.
     */
    val comment: Int,

    /**
     * This survey is shown to customers.
     */
    val active: Int,

    val startTime: String,

    val endTime: String,

    /**
     * Number of wunderwallet credits the customer receives for answering the survey.
     */
    val credits: Int,

    val createdAt: String,

    val updatedAt: String
) : Parcelable {

    /**
     * Fields are written in constructor order and createFromParcel reads them back in the same
     * order with matching types; adding, removing or reordering a property means changing both
     * places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(surveyId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(question)
        // The enum constant name is written, not its backend key, so valueOf on read gets back the
        // same constant. Renaming a constant breaks parcels written under the old name.
        parcel.writeString(trigger.name)
        parcel.writeLong(location)
        parcel.writeLong(vehicleTypeId)
        parcel.writeLong(reservations)
        parcel.writeLong(purchases)
        parcel.writeInt(stars)
        parcel.writeInt(comment)
        parcel.writeInt(active)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(credits)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckpointSurvey> {
        /**
         * The non-null !! reads assume question, startTime, endTime, createdAt and updatedAt were
         * written as non-null strings; a null in any of them throws here.
         */
        override fun createFromParcel(parcel: Parcel): CheckpointSurvey {
            return CheckpointSurvey(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                CheckpointTrigger.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Slots start as null and are filled by the platform when it reads a typed array.
         */
        override fun newArray(size: Int): Array<CheckpointSurvey?> {
            return arrayOfNulls(size)
        }
    }
}
