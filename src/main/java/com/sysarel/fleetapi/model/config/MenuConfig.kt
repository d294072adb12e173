/*
 * Holds eight menu visibility flags and parcels them as eight Ints, 1 for true and 0 for false. By
 * default info and the three additional items are off and the rest are on.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class MenuConfig(
    val faq: Boolean = true,
    val imprint: Boolean = true,
    val info: Boolean = false,
    val privacy: Boolean = true,
    val share: Boolean = true,
    val additionalItem1: Boolean = false,
    val additionalItem2: Boolean = false,
    val additionalItem3: Boolean = false
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes in declaration order, faq through additionalItem3; createFromParcel relies on exactly
   * this sequence.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (faq) 1 else 0)
    parcel.writeInt(if (imprint) 1 else 0)
    parcel.writeInt(if (info) 1 else 0)
    parcel.writeInt(if (privacy) 1 else 0)
    parcel.writeInt(if (share) 1 else 0)
    parcel.writeInt(if (additionalItem1) 1 else 0)
    parcel.writeInt(if (additionalItem2) 1 else 0)
    parcel.writeInt(if (additionalItem3) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MenuConfig> {

    override fun createFromParcel(parcel: Parcel): MenuConfig {
      // Positional reads map to faq, imprint, info, privacy and share, then additionalItem1 to 3;
      // any nonzero value reads as true.
      val config = MenuConfig(
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0
      )
      return config
    }

    override fun newArray(size: Int): Array<MenuConfig?> {
      return arrayOfNulls(size)
    }
  }
}
