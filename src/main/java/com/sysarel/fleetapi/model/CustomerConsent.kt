/*
 * Holds a customer's consent to a terms template, with every field optional, and makes it
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order. Strings
 * go through writeString and readString, which carry null themselves, while the nullable Long
 * creation time is preceded by an int flag.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Customer consents to the template
 */
data class CustomerConsent (

  @SerializedName("customerConsentId")
  val id: String? = null,
  val customerConsentCreatedAt: Long? = null,
  val customerConsentLocationId: String? = null,
  val termsReleaseId: String? = null,
  val templateVersionId: String? = null,
  val templateVersionContent: String? = null,
  val templateVersionLanguageCode: String? = null,
  val templateVersionLanguageId: String? = null,
  val frontendUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeLong cannot carry null, so a flag of 0 marks a missing timestamp and 1 means a long
        // follows; for example, null writes only 0.
        if (customerConsentCreatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerConsentCreatedAt)
        }
        parcel.writeString(customerConsentLocationId)
        parcel.writeString(termsReleaseId)
        parcel.writeString(templateVersionId)
        parcel.writeString(templateVersionContent)
        parcel.writeString(templateVersionLanguageCode)
        parcel.writeString(templateVersionLanguageId)
        parcel.writeString(frontendUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerConsent> {
        override fun createFromParcel(parcel: Parcel): CustomerConsent {
            // Arguments are read in the order writeToParcel wrote them. The flag read for the
            // second argument decides whether a long is consumed, so a mismatch would shift every
            // later string.
            return CustomerConsent(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerConsent?> {
            return arrayOfNulls(size)
        }
    }
}
