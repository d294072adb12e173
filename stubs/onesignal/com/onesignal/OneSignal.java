/*
 * Stand-in for the OneSignal push SDK: the served 4.6.3 needs the real Firebase Messaging and
 * Google Play services for push and sends every call to its remote server. It keeps what it is given (app id,
 * external user id, tags, whether push is disabled, the notification-opened handler), so a run can
 * read them; nothing is sent anywhere and no notification arrives.
 */
package com.onesignal;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OneSignal {

    private static Context context;
    private static String appId;
    private static String externalUserId;
    private static boolean pushDisabled;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final Map<String, String> tags = new LinkedHashMap<>();

    private OneSignal() {
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static OSNotificationOpenedHandler getNotificationOpenedHandler() {
        return notificationOpenedHandler;
    }

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }

    public static boolean isPushDisabled() {
        return pushDisabled;
    }

    public static void setExternalUserId(String externalId) {
        externalUserId = externalId;
    }

    public static void removeExternalUserId() {
        externalUserId = null;
    }

    public static String getExternalUserId() {
        return externalUserId;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void deleteTag(String key) {
        tags.remove(key);
    }

    /**
     * The tags come back at once as a read-only view; OneSignal 4.x has no such getter and gives
     * tags through a callback after asking its server.
     */
    public static Map<String, String> getTags() {
        return Collections.unmodifiableMap(tags);
    }
}
