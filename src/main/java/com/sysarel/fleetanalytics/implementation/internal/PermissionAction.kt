/*
 * Adapts an AnalyticsPermissionAction to IAnalyticsEvent. The category is always "permissions",
 * and action and value are read from the wrapped permission on each access.
 */
package com.sysarel.fleetanalytics.implementation.internal

import com.sysarel.fleetanalytics.analytics.internal.IAnalyticsEvent

internal class PermissionAction(
    private val analyticsPermissionAction: AnalyticsPermissionAction
) : IAnalyticsEvent {

    companion object {
        private const val PERMISSIONS = "permissions"
    }

    override val action: String get() = analyticsPermissionAction.name

    override val value: Any get() = analyticsPermissionAction.value

    override val category: String get() = PERMISSIONS
}
