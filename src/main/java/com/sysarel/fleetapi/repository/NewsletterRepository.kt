/*
 * Sends the user's newsletter opt-in choice to the service, encoding true as 1 and false as 0, and
 * runs the request through subscribeOnIO.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.NewsletterEnabled
import com.sysarel.fleetapi.service.NewsletterService

import io.reactivex.Single

import javax.inject.Inject

class NewsletterRepository @Inject constructor(private val newsletterService: NewsletterService) {

    fun subscribeToNewsletter(subscribe: Boolean): Single<BaseResponse<Any>> =
            newsletterService.subscribeToNewsletter(NewsletterEnabled(if (subscribe) 1 else 0))
                    .subscribeOnIO()
}
