/*
 * Uses the same four codes as BillingCycle but is a separate type. Gson reads the JSON strings "1"
 * to "4" into it.
 */
package com.sysarel.fleetapi.model.benefit.plan

import com.google.gson.annotations.SerializedName

enum class SubscriptionCycle(val subscriptionCycle: Int) {
    @SerializedName("1")
    WEEKLY(1),
    @SerializedName("2")
    MONTHLY(2),
    @SerializedName("3")
    QUARTERLY(3),
    @SerializedName("4")
    HALF_YEARLY(4)
}
