/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: a user's push subscription state.
 */
package com.appboy.enums;

/**
 * The SDK's enum also has OPTED_IN.
 */
public enum NotificationSubscriptionType {
    SUBSCRIBED,
    UNSUBSCRIBED
}
