/*
 * Declares starting and stopping analytics, and recording events and screen names.
 */
package com.sysarel.fleetanalytics.analytics.internal

interface IWunderAnalytics {

    fun startAnalytics()
    fun stopAnalytics()
    fun record(event: IAnalyticsEvent)
    fun recordScreen(name: String)
}
