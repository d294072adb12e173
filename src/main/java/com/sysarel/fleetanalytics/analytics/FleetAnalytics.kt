package com.sysarel.fleetanalytics.analytics

import android.app.Activity

/**
 * Implementations are singletons, so register must run before any other call that touches the SDK.
 */
interface FleetAnalytics {

    /**
     * Corresponding action for which the analytics event is logged.
     *
     * Example Event types and corresponding examples:
     * - CLICKED: The widget/button/action name which was interacted by user.
     * - OPENED: The page/screen name which was visited by user
     * - CLOSED: The page/screen name which was closed.
     * - SENT: The form/questionnaire name which was submitted.
     * - CANCELED: The form/questionnaire name which were interacted but couldn't submitted due to missing input or unwanted, etc.
     * - ENABLED: The feature name which was enabled.
     * - DISABLED: The feature name which was disabled.
     * - CONFIRMED: The action name for which user was asked for confirmation
     * - LOGGED_IN: The auth provider with which user logged in.
     * - LOGGED_OUT: The reason for logout.
     * - REQUEST_SUCCESS: The corresponding request api name which was called.
     * - REQUEST_ERROR: The corresponding request api name which was called.
     * - CUSTOM: The corresponding custom event name which was recorded.
     */
    enum class Event {
        /**
         * CHANGED has no entry in the list above; implementations may ignore the event type
         * entirely.
         */
        CLICKED, OPENED, CLOSED, SENT, CHANGED, CANCELED, ENABLED, DISABLED, CONFIRMED, LOGGED_IN, LOGGED_OUT, REQUEST_SUCCESS, REQUEST_ERROR, CUSTOM
    }

    /**
     * To register analytics SDK
     */
    fun register(activity: Activity)

    /**
     * To set user identifier
     * @param id of the user
     */
    fun setUserId(id: String)

    /**
     * To unregister analytics SDK
     */
    fun unregister()

    /**
     * To log events to the analytics console
     * @param actionName: The attributes or conversion event by the user
     * @param params: Parameters of the attribute or event
     * @param event: Type of event
     */
    fun logEvent(actionName: String, params: Map<String, Any>? = null, event: Event? = null)
}
