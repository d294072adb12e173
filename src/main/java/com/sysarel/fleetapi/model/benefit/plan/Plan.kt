/*
 * Lists the subscription fields that plan models share. Each one is nullable, so an implementer
 * may leave any of them unset.
 */
package com.sysarel.fleetapi.model.benefit.plan

interface Plan {
    val subscriptionId: Long?
    val recurringFee: Double?
    val billingCycle: BillingCycle?
    val subscriptionCycle: SubscriptionCycle?
    val creditMode: CreditMode?
}
