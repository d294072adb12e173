/*
 * Read-only contract that the available and customer benefit types extend; every property except
 * id is nullable.
 */
package com.sysarel.fleetapi.model.benefit

interface Benefit {
    val id: Long
    val title: String?
    val description: String?
    val longDescription: String?
    val price: String?
    val currencyCode: String?
    val taxRate: Double?
    val credits: Long?
    val discountPercentage: String?
    val freeUnlocks: Int?
    val freeUnlocksUnlimited: Int?
}
