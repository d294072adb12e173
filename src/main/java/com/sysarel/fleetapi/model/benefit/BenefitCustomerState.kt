/*
 * Gson maps each lowercase JSON name to its constant, independent of the Kotlin constant name.
 */
package com.sysarel.fleetapi.model.benefit

import com.google.gson.annotations.SerializedName

enum class BenefitCustomerState(val state: String) {
    @SerializedName("expired")
    EXPIRED("expired"),

    @SerializedName("running")
    RUNNING("running"),

    @SerializedName("upcoming")
    UPCOMING("upcoming")
}
