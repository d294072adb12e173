package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.pass.CustomerPass
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan
import com.sysarel.fleetapi.service.SubscriptionService

import io.reactivex.Single

import javax.inject.Inject

/**
 * Subscription Repository
 *
 */
class SubscriptionRepository @Inject constructor(private val service: SubscriptionService) {

    /**
     * cancel Customer Subscription
     */
    fun cancelCustomerSubscription(subscriptionId: Long): Single<BaseResponse<CustomerPlan>> =
            service.cancelCustomerSubscription(subscriptionId).subscribeOnIO()

    /**
     * create Customer Subscription
     */
    fun createCustomerSubscription(subscriptionId: Long): Single<BaseResponse<CustomerPlan>> =
            service.createCustomerSubscription(subscriptionId).subscribeOnIO()

    /**
     * create Customer Pass
     */
    fun createCustomerPass(passId: Long): Single<BaseResponse<CustomerPass>> =
            service.createCustomerPass(passId).subscribeOnIO()
}
