/*
 * Models the permission grants that can be reported as analytics events: push, location and att.
 * Each subclass holds a Boolean grant flag and a fixed lowercase name.
 */
package com.sysarel.fleetanalytics.implementation.internal

/**
 * Subclasses narrow value from Any to Boolean and take name from the private companion constants.
 */
internal sealed class AnalyticsPermissionAction(
    open val value: Any,
    val name: String
) {
    data class Push(override val value: Boolean) : AnalyticsPermissionAction(value, PUSH)
    data class Location(override val value: Boolean) : AnalyticsPermissionAction(value, LOCATION)
    data class Att(override val value: Boolean) : AnalyticsPermissionAction(value, ATT)

    companion object {
        private const val PUSH = "push"
        private const val LOCATION = "location"
        private const val ATT = "att"
    }
}
