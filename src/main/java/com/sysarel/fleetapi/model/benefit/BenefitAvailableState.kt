/*
 * Gson maps the JSON strings "0" and "1" onto these two states.
 */
package com.sysarel.fleetapi.model.benefit

import com.google.gson.annotations.SerializedName

enum class BenefitAvailableState(val state: Int) {
    @SerializedName("0")
    INACTIVE(0),

    @SerializedName("1")
    ACTIVE(1)
}
