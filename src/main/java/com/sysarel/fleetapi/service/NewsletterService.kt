/*
 * Retrofit endpoint that posts a NewsletterEnabled body to set the newsletter subscription, with
 * an untyped payload in the reply.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsletterService {

    @POST("newsletter-subscription")
    fun subscribeToNewsletter(@Body newsletterEnabled: NewsletterEnabled): Single<BaseResponse<Any>>
}
