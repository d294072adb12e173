/*
 * Names the two credit modes. Gson maps the JSON strings "0" and "1" to them.
 */
package com.sysarel.fleetapi.model.benefit.plan

import com.google.gson.annotations.SerializedName

enum class CreditMode(val creditMode: Int) {
    @SerializedName("0")
    STACK_CREDITS(0),
    @SerializedName("1")
    REFILL_CREDITS(1)
}
