/*
 * Holds one notification record together with the code, error and key fields passed up to
 * DefaultV3ErrorResponse, and flattens it into an Android Parcel so it can move between
 * components. writeToParcel writes the fields in constructor order. The CREATOR companion reads
 * them back in that same order and passes them by position into the constructor, so both sides
 * must change together.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable
import com.sysarel.fleetapi.model.base.DefaultV3ErrorResponse

data class ServiceNotification(
    var notificationId: Long? = null,
    var notificationQueueId: Long? = null,
    var userId: Long? = null,
    var sendTime: Long? = null,
    var receiveTime: Long? = null,
    var title: String? = null,
    var message: String? = null,
    var imageURL: String? = null,
    var destinationURL: String? = null,
    override val code: Int? = null,
    override val error: String? = null,
    override val key: String? = null
) : DefaultV3ErrorResponse(code, error, key), Parcelable {

    /**
     * Each nullable number is written as an int flag: 0 for null, or 1 followed by the value,
     * because Parcel has no nullable long. For example, notificationId 42 gives 1 then 42, while
     * null gives a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notificationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            parcel.writeLong(notificationId!!)
        }
        if (notificationQueueId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(notificationQueueId!!)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId!!)
        }
        if (sendTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sendTime!!)
        }
        if (receiveTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(receiveTime!!)
        }
        // Strings go straight to writeString, which records null itself, so they carry no flag.
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(imageURL)
        parcel.writeString(destinationURL)
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        parcel.writeString(error)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceNotification> {
        override fun createFromParcel(parcel: Parcel): ServiceNotification {
            // Arguments are read in the exact order they were written; each flag read decides
            // whether the next long or int is consumed.
            return ServiceNotification(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceNotification?> {
            return arrayOfNulls(size)
        }
    }
}
