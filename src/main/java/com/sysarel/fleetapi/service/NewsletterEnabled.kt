/*
 * Request body posted by NewsletterService, where the subscription flag travels as an Int.
 */
package com.sysarel.fleetapi.service

data class NewsletterEnabled(val newsletterEnabled: Int)
