/*
 * Immutable parcelable value holding a damage group's id, title and icon URL, all optional.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DamageGroup(

        val damageGroupId: Long? = null,

        val damageGroupTitle: String? = null,

        val damageGroupIconURL: String? = null) : Parcelable
