/*
 * Benefit plus three nullable identifiers for discount, location and customer.
 */
package com.sysarel.fleetapi.model.benefit

interface CustomerBenefit : Benefit {
    val discountId: Int?
    val locationId: Long?
    val customerId: Long?
}
