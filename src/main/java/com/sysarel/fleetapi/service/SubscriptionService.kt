/*
 * Retrofit endpoints that cancel or start a customer subscription and buy a pass. Each id is
 * placed into the URL path, and the resulting plan or pass comes back through one Single.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.pass.CustomerPass
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubscriptionService {

    /**
     * Cancelling uses PUT while subscribing uses POST, but both return the CustomerPlan.
     */
    @PUT("customer-subscriptions/cancel/{subscriptionId}")
    fun cancelCustomerSubscription(@Path("subscriptionId") subscriptionId: Long): Single<BaseResponse<CustomerPlan>>

    /**
     * The pass purchase returns a CustomerPass rather than a CustomerPlan.
     */
    @POST("customer-passes/{passId}/purchase")
    fun createCustomerPass(@Path("passId") passId: Long): Single<BaseResponse<CustomerPass>>

    @POST("customer-subscriptions/subscribe/{subscriptionId}")
    fun createCustomerSubscription(@Path("subscriptionId") subscriptionId: Long): Single<BaseResponse<CustomerPlan>>
}
