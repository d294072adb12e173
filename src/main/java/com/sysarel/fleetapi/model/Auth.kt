/*
 * Wraps a nullable token in a parcelable value, null by default.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Auth(val token : String? = null) : Parcelable
