/*
 * Describes one trigger as a Parcelable data class with its ids, trigger text, value type, value
 * and template list, each defaulting to null.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trigger(
    val incentiveTriggerId: Int? = null,
    val trigger: String? = null,
    val valueType: String? = null,
    val value: String? = null,
    val templateGroupId: Int? = null,
    val templates: List<Template>? = null
) : Parcelable
