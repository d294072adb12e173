/*
 * Stand-in for the OneSignal push SDK: the served 4.6.3 needs the real Firebase Messaging and
 * Google Play services for push and sends every call to its remote server. A notification and the URL it opens.
 */
package com.onesignal;

/**
 * Only the launch URL is carried; OneSignal's OSNotification also has its id, title, body and
 * additional data.
 */
public class OSNotification {

    private final String launchURL;

    public OSNotification(String launchURL) {
        this.launchURL = launchURL;
    }

    public String getLaunchURL() {
        return launchURL;
    }
}
