/*
 * Describes an analytics event as a category, an action and an optional value.
 */
package com.sysarel.fleetanalytics.analytics.internal

interface IAnalyticsEvent {
    val category: String
    val action: String
    val value: Any?
}
