/*
 * Adds an expiration time to Pass for a pass held by a customer.
 */
package com.sysarel.fleetapi.model.benefit.pass

interface PassCustomer : Pass {
    val expirationTime: String?
}
