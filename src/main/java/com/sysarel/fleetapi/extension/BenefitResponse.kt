/*
 * Turns raw benefit responses into pass or plan models by copying fields one to one. The same
 * response type feeds both a pass and a plan mapping, so the caller decides which one applies;
 * none of these functions inspects the response to check its kind. The fields common to every
 * benefit are copied each time, while the remaining fields differ by target, and any response
 * field a target does not name is dropped.
 */
package com.sysarel.fleetapi.extension

import com.sysarel.fleetapi.model.benefit.pass.AvailablePass
import com.sysarel.fleetapi.model.benefit.pass.CustomerPass
import com.sysarel.fleetapi.model.benefit.plan.AvailablePlan
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan
import com.sysarel.fleetapi.model.benefit.response.AvailableBenefitResponse
import com.sysarel.fleetapi.model.benefit.response.CustomerBenefitResponse

/**
 * Keeps the one-off pass fields (nonrecurringFee, timeUnit, timeAmount, passId) and leaves out
 * plan-only fields such as billingCycle, creditMode and recurringFee.
 */
fun AvailableBenefitResponse.parsePass() =
    AvailablePass(
        id = id,
        price = price,
        title = title,
        description = description,
        longDescription = longDescription,
        credits = credits,
        discountPercentage = discountPercentage,
        freeUnlocksUnlimited = freeUnlocksUnlimited,
        freeUnlocks = freeUnlocks,
        nonrecurringFee = nonrecurringFee,
        timeUnit = timeUnit,
        timeAmount = timeAmount,
        currencyCode = currencyCode,
        taxRate = taxRate,
        passId = passId
    )

/**
 * Keeps the recurring plan fields (billingCycle, creditMode, recurringFee, subscriptionId,
 * subscriptionCycle) and leaves out nonrecurringFee, timeUnit, timeAmount and passId.
 */
fun AvailableBenefitResponse.parsePlan() =
    AvailablePlan(
        id = id,
        price = price,
        title = title,
        description = description,
        longDescription = longDescription,
        credits = credits,
        discountPercentage = discountPercentage,
        freeUnlocksUnlimited = freeUnlocksUnlimited,
        freeUnlocks = freeUnlocks,
        currencyCode = currencyCode,
        taxRate = taxRate,
        billingCycle = billingCycle,
        creditMode = creditMode,
        recurringFee = recurringFee,
        subscriptionId = subscriptionId,
        subscriptionCycle = subscriptionCycle
    )

/**
 * Adds customer-specific fields such as customerId, customerPassId, discountId, locationId and
 * expirationTime to the pass fields; activationDate is taken from the response's created_at.
 */
fun CustomerBenefitResponse.parsePass() =
    CustomerPass(
        id = id,
        title = title,
        price = price,
        description = description,
        longDescription = longDescription,
        credits = credits,
        discountPercentage = discountPercentage,
        freeUnlocksUnlimited = freeUnlocksUnlimited,
        freeUnlocks = freeUnlocks,
        currencyCode = currencyCode,
        taxRate = taxRate,
        customerId = customerId,
        customerPassId = customerPassId,
        discountId = discountId,
        expirationTime = expirationTime,
        locationId = locationId,
        nonrecurringFee = nonrecurringFee,
        passId = passId,
        timeAmount = timeAmount,
        timeUnit = timeUnit,
        activationDate = created_at,
    )

/**
 * Carries the subscription state along with both the billing cycle and subscription cycle begin
 * and end times; the model's cancelled field comes from isCancelled.
 */
fun CustomerBenefitResponse.parsePlan() =
    CustomerPlan(
        id = id,
        title = title,
        price = price,
        description = description,
        longDescription = longDescription,
        credits = credits,
        discountPercentage = discountPercentage,
        freeUnlocksUnlimited = freeUnlocksUnlimited,
        freeUnlocks = freeUnlocks,
        currencyCode = currencyCode,
        taxRate = taxRate,
        customerId = customerId,
        discountId = discountId,
        locationId = locationId,
        state = state,
        billingCycle = billingCycle,
        billingCycleTimeBegin = billingCycleTimeBegin,
        billingCycleTimeBeginFirst = billingCycleTimeBeginFirst,
        billingCycleTimeEnd = billingCycleTimeEnd,
        creditMode = creditMode,
        customerSubscriptionId = customerSubscriptionId,
        cancelled = isCancelled,
        recurringFee = recurringFee,
        subscriptionCycle = subscriptionCycle,
        subscriptionCycleTimeBegin = subscriptionCycleTimeBegin,
        subscriptionCycleTimeEnd = subscriptionCycleTimeEnd,
        subscriptionId = subscriptionId,
        subscriptionTime = subscriptionTime,
    )
