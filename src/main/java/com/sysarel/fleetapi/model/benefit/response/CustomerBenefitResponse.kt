package com.sysarel.fleetapi.model.benefit.response

import android.os.Parcelable
import com.sysarel.fleetapi.model.benefit.BenefitCustomerState
import com.sysarel.fleetapi.model.benefit.BenefitType
import com.sysarel.fleetapi.model.benefit.pass.PassTimeUnit
import com.sysarel.fleetapi.model.benefit.plan.BillingCycle
import com.sysarel.fleetapi.model.benefit.plan.CreditMode
import com.sysarel.fleetapi.model.benefit.plan.SubscriptionCycle
import kotlinx.parcelize.Parcelize

/**
 * One benefit the customer holds, as `mobile/plans-passes` lists it under "customer": a pass or a
 * plan (type), with the fields of both kinds; parsePass/parsePlan pick the fields of each.
 */
@Parcelize
data class CustomerBenefitResponse(
    val id: Long,
    val type: BenefitType,
    val price: String? = null,
    val title: String? = null,
    val description: String? = null,
    val longDescription: String? = null,
    val credits: Long? = null,
    val discountPercentage: String? = null,
    val freeUnlocksUnlimited: Int? = null,
    val freeUnlocks: Int? = null,
    val currencyCode: String? = null,
    val taxRate: Double? = null,
    val customerId: Long? = null,
    val discountId: Int? = null,
    val locationId: Long? = null,
    val created_at: String? = null,
    val passId: Long? = null,
    val customerPassId: Long? = null,
    val expirationTime: String? = null,
    val nonrecurringFee: String? = null,
    val timeUnit: PassTimeUnit? = null,
    val timeAmount: Int? = null,
    val subscriptionId: Long? = null,
    val customerSubscriptionId: Long? = null,
    val state: BenefitCustomerState? = null,
    val recurringFee: Double? = null,
    val billingCycle: BillingCycle? = null,
    val billingCycleTimeBegin: String? = null,
    val billingCycleTimeBeginFirst: String? = null,
    val billingCycleTimeEnd: String? = null,
    val creditMode: CreditMode? = null,
    val isCancelled: Int? = null,
    val subscriptionCycle: SubscriptionCycle? = null,
    val subscriptionCycleTimeBegin: String? = null,
    val subscriptionCycleTimeEnd: String? = null,
    val subscriptionTime: String? = null
) : Parcelable
