/*
 * Holds one address record as an immutable parcelable value; every field is nullable and defaults
 * to null, so any subset can be set by name.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so their list defines what
 * gets written and restored.
 */
@Parcelize
data class Address(val addressId : Long? = null,
                   val city : String? = null,
                   val companyName : String? = null,
                   val country : String? = null,
                   val customerId : Long? = null,
                   val firstName : String? = null,
                   val houseNumber : String? = null,
                   val isActive : Int? = null,
                   val isDefault : Int? = null,
                   val lastName : String? = null,
                   val name : String? = null,
                   val paymentMethodId : Long? = null,
                   val street : String? = null,
                   val taxId : String? = null,
                   val title : String? = null,
                   val zipCode : String? = null) : Parcelable
