/*
 * Carries a status-report summary (user, optional position, reservation, vehicle, image items)
 * across a Parcel. The read order in createFromParcel must match the write order exactly.
 */
package com.sysarel.businesscomponents.vehiclestatusreport

import android.os.Parcel
import android.os.Parcelable
import com.sysarel.fleetapi.repository.reservation.LatLng

data class SummaryInfo(
        val userId: Long,
        val userPosition: LatLng?,
        val reservationId: Long,
        val vehicleId: Long,
        val imageItemList: List<SummaryItemInfo>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeParcelable(userPosition, flags)
        parcel.writeLong(reservationId)
        parcel.writeLong(vehicleId)
        // The item count is written first so that the reader knows how many items to rebuild.
        parcel.writeInt(imageItemList.size)
        imageItemList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryInfo> {
        override fun createFromParcel(parcel: Parcel): SummaryInfo {
            val userId = parcel.readLong()
            // userPosition may be null. LatLng is read with this class's class loader.
            val userPosition = parcel.readParcelable<LatLng>(SummaryInfo::class.java.classLoader)
            val reservationId = parcel.readLong()
            val vehicleId = parcel.readLong()
            val size = parcel.readInt()
            val imageItemList = ArrayList<SummaryItemInfo>(size)
            for (i in 0 until size) {
                // Each item is read through its own CREATOR, mirroring writeToParcel.
                imageItemList.add(SummaryItemInfo.CREATOR.createFromParcel(parcel))
            }
            return SummaryInfo(userId, userPosition, reservationId, vehicleId, imageItemList)
        }

        override fun newArray(size: Int): Array<SummaryInfo?> {
            return arrayOfNulls(size)
        }
    }

}
