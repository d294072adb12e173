/*
 * Units for a pass period. Gson maps the JSON values "1" to "5" to these constants, and each
 * constant stores the same number.
 */
package com.sysarel.fleetapi.model.benefit.pass

import com.google.gson.annotations.SerializedName

enum class PassTimeUnit(
    val timeUnit: Int
 ) {

    @SerializedName("1")
    HOURS(1),
    @SerializedName("2")
    DAYS(2),
    @SerializedName("3")
    WEEKS(3),
    @SerializedName("4")
    MONTHS(4),
    @SerializedName("5")
    YEARS(5)

}
