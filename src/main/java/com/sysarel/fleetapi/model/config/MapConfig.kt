/*
 * Holds two map display flags, both on by default, and parcels each Boolean as an Int, 1 for true
 * and 0 for false.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class MapConfig(
    val clusterCount: Boolean = true,
    val nearbyList: Boolean = true
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (clusterCount) 1 else 0)
    parcel.writeInt(if (nearbyList) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MapConfig> {
    override fun createFromParcel(parcel: Parcel): MapConfig {
      // Reads back in write order, clusterCount first; any nonzero Int counts as true.
      return MapConfig(parcel.readInt() != 0, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<MapConfig?> {
      return arrayOfNulls(size)
    }
  }
}
