/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the current user and its push subscription.
 */
package com.braze;

import com.appboy.enums.NotificationSubscriptionType;

public class BrazeUser {

    private final String userId;
    private NotificationSubscriptionType pushNotificationSubscriptionType;

    BrazeUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        pushNotificationSubscriptionType = type;
        return true;
    }

    public NotificationSubscriptionType getPushNotificationSubscriptionType() {
        return pushNotificationSubscriptionType;
    }
}
