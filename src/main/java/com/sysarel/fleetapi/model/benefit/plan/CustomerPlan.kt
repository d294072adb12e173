package com.sysarel.fleetapi.model.benefit.plan

import android.os.Parcelable
import com.sysarel.fleetapi.model.benefit.BenefitCustomerState
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A subscription plan the customer holds: the plan's terms plus the customer's own billing and
 * subscription cycle times (ISO date text) and state. cancelled is 0 while the plan renews and 1
 * once it has been cancelled (it then runs to the end of the subscription cycle).
 */
@Parcelize
data class CustomerPlan(
    override val id: Long,
    override val price: String? = null,
    override val title: String? = null,
    override val description: String? = null,
    override val longDescription: String? = null,
    override val credits: Long? = null,
    override val discountPercentage: String? = null,
    override val freeUnlocksUnlimited: Int? = null,
    override val freeUnlocks: Int? = null,
    override val currencyCode: String? = null,
    override val taxRate: Double? = null,
    override val customerId: Long? = null,
    override val discountId: Int? = null,
    override val locationId: Long? = null,
    val state: BenefitCustomerState? = null,
    override val billingCycle: BillingCycle? = null,
    val billingCycleTimeBegin: String? = null,
    val billingCycleTimeBeginFirst: String? = null,
    val billingCycleTimeEnd: String? = null,
    override val creditMode: CreditMode? = null,
    val customerSubscriptionId: Long? = null,
    val cancelled: Int? = null,
    override val recurringFee: Double? = null,
    override val subscriptionCycle: SubscriptionCycle? = null,
    val subscriptionCycleTimeBegin: String? = null,
    val subscriptionCycleTimeEnd: String? = null,
    override val subscriptionId: Long? = null,
    val subscriptionTime: String? = null
) : Parcelable, CustomerBenefit, Plan {

    /**
     * The response's name for cancelled.
     */
    @IgnoredOnParcel
    val isCancelled: Int?
        get() = cancelled
}
