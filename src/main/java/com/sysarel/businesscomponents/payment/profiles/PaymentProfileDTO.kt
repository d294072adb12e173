/*
 * Carries one address together with the payment method it references, which may be absent, so the
 * pair can be passed between Android components as a Parcelable.
 */
package com.sysarel.businesscomponents.payment.profiles

import android.os.Parcel
import android.os.Parcelable

import com.sysarel.fleetapi.model.Address
import com.sysarel.fleetapi.model.PaymentMethods

data class PaymentProfileDTO(
    var address: Address,
    var paymentMethods: PaymentMethods? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(paymentMethods, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentProfileDTO> {
        override fun createFromParcel(parcel: Parcel): PaymentProfileDTO {
            // Fields are read in the order writeToParcel wrote them: the address first, then the
            // nullable payment method. The !! throws if no address was written.
            return PaymentProfileDTO(
                parcel.readParcelable(PaymentProfileDTO::class.java.classLoader)!!,
                parcel.readParcelable(PaymentProfileDTO::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentProfileDTO?> {
            return arrayOfNulls(size)
        }
    }
}
