package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The customer account created by a registration.
 */
@Parcelize
data class Customer(
    val customerId: Long? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val languageId: Int? = null,
    val locationId: Int? = null
) : Parcelable
