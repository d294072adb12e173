/*
 * Bundles a required User with an optional Auth and parcels both by delegating to each object's
 * own parceling, so their layouts sit back to back in one Parcel.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UserAuth(val user: User, val auth: Auth? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // User gets no presence flag because the property is non-null, so it is always written
        // first.
        user.writeToParcel(dest, flags)
        if (auth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            auth.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR:Parcelable.Creator<UserAuth> {

        override fun createFromParcel(parcel: Parcel): UserAuth {
            // Reads the User, then the flag, and reads an Auth through the creator from
            // parcelableCreator only when the flag is nonzero.
            return UserAuth(
                    User.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<Auth>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserAuth?> {
            return arrayOfNulls(size)
        }
    }
}
