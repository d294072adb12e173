/*
 * Passes each analytics call on to every registered service, in the order the services were added.
 * With no services registered, every call does nothing.
 */
package com.sysarel.fleetanalytics.implementation.internal

import com.sysarel.fleetanalytics.analytics.internal.IAnalyticsEvent
import com.sysarel.fleetanalytics.analytics.internal.IWunderAnalytics

internal class WunderAnalytics {

    private val mutableServices = mutableListOf<IWunderAnalytics>()

    /**
     * A read-only view of the backing list, so later additions show through.
     */
    val services: List<IWunderAnalytics> get() = mutableServices

    fun addService(service: IWunderAnalytics) {
        // Duplicates are not checked, so a service added twice gets every call twice.
        mutableServices.add(service)
    }

    fun record(event: IAnalyticsEvent) {
        mutableServices.forEach { it.record(event) }
    }

    fun startAnalytics() {
        mutableServices.forEach { it.startAnalytics() }
    }

    fun stopAnalytics() {
        mutableServices.forEach { it.stopAnalytics() }
    }

    fun recordScreen(screenName: String) {
        mutableServices.forEach { it.recordScreen(screenName) }
    }
}
