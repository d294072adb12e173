/*
 * Declares the period and one-off fee values that a pass exposes.
 */
package com.sysarel.fleetapi.model.benefit.pass

interface Pass {

    val timeUnit: PassTimeUnit?

    val timeAmount: Int?

    val nonrecurringFee: String?

}
