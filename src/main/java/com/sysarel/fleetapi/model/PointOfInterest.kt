/*
 * Parcelable point record with a required id and coordinates, plus optional text, address, image
 * list and flags. writeToParcel emits fields in a fixed sequence that CREATOR.createFromParcel
 * reads back by position, so reordering either side corrupts every later field. Each nullable Int
 * or Boolean is preceded by a 0/1 presence marker, while the strings and the string list carry
 * their own null encoding.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class PointOfInterest(val id: Int,val title: String? = null,val description: String? = null,
                           val descriptionFormatted:String? = null,
                           val images:List<String>? = null, val pinNormalImageURL: String? = null,
                           val type:Int? = null,val lat:Double,val lon:Double,
                           val address:String? = null, val city:String? = null, val zipCode:String? = null,
                           val isClickable:Boolean? = null, val pointOfInterestType:Int? = null): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(descriptionFormatted)
        // A null list comes back as null through createStringArrayList on the read side.
        parcel.writeStringList(images)
        parcel.writeString(pinNormalImageURL)
        // A lone 0 marker stands for a null type, and the reader then skips the value read.
        if (type == null)
        parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        if (isClickable == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its marker: false becomes the pair 1, 0 and
            // true becomes 1, 1.
            parcel.writeInt(if (isClickable) 1 else 0)
        }
        if (pointOfInterestType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pointOfInterestType)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointOfInterest> {
        override fun createFromParcel(parcel: Parcel): PointOfInterest {
            // Reads happen in argument order, mirroring writeToParcel. For isClickable, marker 1
            // then value 0 yields false, and marker 0 yields null without reading a value.
            return PointOfInterest(parcel.readInt(),
                                   parcel.readString(),
                                   parcel.readString(),
                                   parcel.readString(),
                                   parcel.createStringArrayList(),
                                    parcel.readString(),
                                   if (parcel.readInt() == 0) null else parcel.readInt(),
                                   parcel.readDouble(),
                                   parcel.readDouble(),
                                   parcel.readString(),
                                   parcel.readString(),
                                   parcel.readString(),
                                   if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                   if(parcel.readInt()==0)null else parcel.readInt())

        }

        override fun newArray(size: Int): Array<PointOfInterest?> {
            return arrayOfNulls(size)
        }
    }

}
