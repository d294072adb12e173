/*
 * Carries app-wide feature switches and a default language code, and flattens them into an Android
 * Parcel so they can be passed between components. writeToParcel and CREATOR.createFromParcel must
 * list the fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class AppConfig(
    val damageReport: Boolean = false,
    val defaultLanguage: String = "en",
    val intro: Boolean = true,
    val shortRegistration: Boolean = false,
    val solidTopbarBackground: Boolean = false,
    val nativePayment: Boolean = false,
    val subscriptionPlans: Boolean = false

) : Parcelable {

    /**
     * Each Boolean is written as int 1 or 0, because createFromParcel turns it back with readInt()
     * != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (damageReport) 1 else 0)
        parcel.writeString(defaultLanguage)
        parcel.writeInt(if (intro) 1 else 0)
        parcel.writeInt(if (shortRegistration) 1 else 0)
        parcel.writeInt(if (solidTopbarBackground) 1 else 0)
        parcel.writeInt(if (nativePayment) 1 else 0)
        parcel.writeInt(if (subscriptionPlans) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            // Reads the values in write order. The !! on readString cannot fail for parcels
            // written by this class, because defaultLanguage is a non-null String.
            return AppConfig(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0 )
        }

        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }
    }
}
