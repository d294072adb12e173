/*
 * Parcelable benefits payload holding two lists, customer benefit responses and available benefit
 * responses, both of which are declared as non-null Kotlin types.
 */
package com.sysarel.fleetapi.model.benefit

import android.os.Parcelable
import com.sysarel.fleetapi.model.benefit.response.AvailableBenefitResponse
import com.sysarel.fleetapi.model.benefit.response.CustomerBenefitResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitResponse(
    val customer: List<CustomerBenefitResponse>,
    val available: List<AvailableBenefitResponse>
) : Parcelable
