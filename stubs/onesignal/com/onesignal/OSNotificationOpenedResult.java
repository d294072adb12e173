/*
 * Stand-in for the OneSignal push SDK: the served 4.6.3 needs the real Firebase Messaging and
 * Google Play services for push and sends every call to its remote server. The notification that was opened.
 */
package com.onesignal;

/**
 * There is no getAction, unlike OneSignal's result, which also tells which action was taken.
 */
public class OSNotificationOpenedResult {

    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
