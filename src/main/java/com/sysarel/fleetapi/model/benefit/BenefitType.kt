/*
 * Gson reads "subscription" as BENEFIT_TYPE_PLAN and "pass" as BENEFIT_TYPE_PASS.
 */
package com.sysarel.fleetapi.model.benefit

import com.google.gson.annotations.SerializedName

enum class BenefitType(val type: String) {
    @SerializedName("subscription")
    BENEFIT_TYPE_PLAN("subscription"),

    @SerializedName("pass")
    BENEFIT_TYPE_PASS("pass")
}
