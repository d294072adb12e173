/*
 * Models a user account returned by the API, with the code, error and key fields handed to the
 * DefaultV3ErrorResponse base, and makes it Parcelable so it can travel in Android Parcels.
 * writeToParcel flattens each property in a fixed sequence, and Creator.createFromParcel reads
 * them back in that same sequence to rebuild a User. Nullable numbers and booleans carry an int
 * presence flag before their value, strings go through writeString and readString directly, and
 * the three lists are written as a size followed by each element. Any property change must be made
 * in both methods at the same position.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable
import com.sysarel.fleetapi.model.base.DefaultV3ErrorResponse

/**
 * Every property defaults to null or an empty list, so a User can be built from a partial
 * response; code, error and key are overridden to feed the base constructor.
 */
data class User(
    val userId: Int? = null,
    val userReference: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val tariff: Int? = null,
    val reservationId: Int? = null,
    val email: String? = null,
    val locationId: String? = null,
    val bonusMeters: Int? = null,
    val isActive: Boolean? = null,
    val isBlocked: Boolean? = null,
    val blockReason: Int? = null,
    val blockReasonDescription: String? = null,
    val isDriverLicenceVerified: Boolean? = null,
    val currentTime: Long? = null,
    val languageId: String? = null,
    val pin: String? = null,
    val verificationStates: String? = null,
    val paymentAuthorizationRequired: Boolean? = null,
    val paymentAuthorizationUrl: String? = null,
    val vehicleCountActive: Int? = null,
    val accessToken: String? = null,
    val accessTokenV4: String? = null,
    val referralCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val mobilePhone: String? = null,
    val addresses: List<UserAddress> = listOf(),
    val paymentMethods: List<PaymentMethods> = listOf(),
    val customerConsents: List<CustomerConsent> = listOf(),
    val uuid: String? = null,
    val newsletterEnabled: Boolean? = null,
    val freeUnlocks: Long? = null,
    val unlimitedFreeUnlocks: Long? = null,
    override val code: Int? = null,
    override val error: String? = null,
    override val key: String? = null
) : DefaultV3ErrorResponse(code, error, key), Parcelable {

    // Returning 0 declares no special objects, such as file descriptors, in the parcelled form.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is the only contract with createFromParcel, since a Parcel holds no field
    // names; a reordered or skipped write shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, userId = 42 writes 1 then 42, while null writes only 0, so the reader knows
        // whether a second int follows.
        userId?.let { out.writeInt(1); out.writeInt(userId) } ?: out.writeInt(0)
        out.writeString(userReference)
        out.writeString(firstName)
        out.writeString(lastName)
        tariff?.let { out.writeInt(1); out.writeInt(tariff) } ?: out.writeInt(0)
        reservationId?.let { out.writeInt(1); out.writeInt(reservationId) } ?: out.writeInt(0)
        out.writeString(email)
        out.writeString(locationId)
        bonusMeters?.let { out.writeInt(1); out.writeInt(bonusMeters) } ?: out.writeInt(0)
        // A set boolean takes two ints: isActive = false writes 1 then 0, true writes 1 then 1,
        // and null writes a single 0.
        isActive?.let { out.writeInt(1); out.writeInt(if (isActive) 1 else 0) } ?: out.writeInt(0)
        isBlocked?.let { out.writeInt(1); out.writeInt(if (isBlocked) 1 else 0) } ?: out.writeInt(0)
        blockReason?.let { out.writeInt(1); out.writeInt(blockReason) } ?: out.writeInt(0)
        out.writeString(blockReasonDescription)
        isDriverLicenceVerified?.let { out.writeInt(1); out.writeInt(if (isDriverLicenceVerified) 1 else 0) } ?: out.writeInt(0)
        // The flag is an int but the value is a long, so the reader must pair readInt with
        // readLong here.
        currentTime?.let { out.writeInt(1); out.writeLong(currentTime) } ?: out.writeInt(0)
        out.writeString(languageId)
        out.writeString(pin)
        out.writeString(verificationStates)
        paymentAuthorizationRequired?.let { out.writeInt(1); out.writeInt(if (paymentAuthorizationRequired) 1 else 0) } ?: out.writeInt(0)
        out.writeString(paymentAuthorizationUrl)
        vehicleCountActive?.let { out.writeInt(1); out.writeInt(vehicleCountActive) } ?: out.writeInt(0)
        out.writeString(accessToken)
        out.writeString(accessTokenV4)
        out.writeString(referralCode)
        out.writeString(street)
        out.writeString(houseNumber)
        out.writeString(zipCode)
        out.writeString(city)
        out.writeString(mobilePhone)
        // The size prefix tells the reader how many elements to rebuild; an empty list writes 0
        // and no element data.
        out.writeInt(addresses.size)
        // Each element writes itself inline with the same flags, and createFromParcel reads it
        // back through that type's CREATOR, so the two layouts must agree.
        addresses.forEach { it.writeToParcel(out, flags) }
        out.writeInt(paymentMethods.size)
        paymentMethods.forEach { it.writeToParcel(out, flags) }
        out.writeInt(customerConsents.size)
        customerConsents.forEach { it.writeToParcel(out, flags) }
        out.writeString(uuid)
        newsletterEnabled?.let { out.writeInt(1); out.writeInt(if (newsletterEnabled) 1 else 0) } ?: out.writeInt(0)
        freeUnlocks?.let { out.writeInt(1); out.writeLong(freeUnlocks) } ?: out.writeInt(0)
        unlimitedFreeUnlocks?.let { out.writeInt(1); out.writeLong(unlimitedFreeUnlocks) } ?: out.writeInt(0)
        // The base-class fields come last, and code uses the same presence flag as the other
        // nullable ints.
        code?.let { out.writeInt(1); out.writeInt(code) } ?: out.writeInt(0)
        out.writeString(error)
        out.writeString(key)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android looks up by that name
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Named arguments run in the order written, so each flag is read just before its value: a
         * 1,42 prefix makes userId 42, and a lone 0 makes it null so the next read goes to
         * userReference.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
            userId = if (parcel.readInt() != 0) parcel.readInt() else null,
            userReference = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            tariff = if (parcel.readInt() != 0) parcel.readInt() else null,
            reservationId = if (parcel.readInt() != 0) parcel.readInt() else null,
            email = parcel.readString(),
            locationId = parcel.readString(),
            bonusMeters = if (parcel.readInt() != 0) parcel.readInt() else null,
            isActive = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            isBlocked = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            blockReason = if (parcel.readInt() != 0) parcel.readInt() else null,
            blockReasonDescription = parcel.readString(),
            isDriverLicenceVerified = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            currentTime = if (parcel.readInt() != 0) parcel.readLong() else null,
            languageId = parcel.readString(),
            pin = parcel.readString(),
            verificationStates = parcel.readString(),
            paymentAuthorizationRequired = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            paymentAuthorizationUrl = parcel.readString(),
            vehicleCountActive = if (parcel.readInt() != 0) parcel.readInt() else null,
            accessToken = parcel.readString(),
            accessTokenV4 = parcel.readString(),
            referralCode = parcel.readString(),
            street = parcel.readString(),
            houseNumber = parcel.readString(),
            zipCode = parcel.readString(),
            city = parcel.readString(),
            mobilePhone = parcel.readString(),
            addresses = List(parcel.readInt()) { UserAddress.CREATOR.createFromParcel(parcel) },
            paymentMethods = List(parcel.readInt()) { PaymentMethods.CREATOR.createFromParcel(parcel) },
            customerConsents = List(parcel.readInt()) { CustomerConsent.CREATOR.createFromParcel(parcel) },
            uuid = parcel.readString(),
            newsletterEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            freeUnlocks = if (parcel.readInt() != 0) parcel.readLong() else null,
            unlimitedFreeUnlocks = if (parcel.readInt() != 0) parcel.readLong() else null,
            code = if (parcel.readInt() != 0) parcel.readInt() else null,
            error = parcel.readString(),
            key = parcel.readString())

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
