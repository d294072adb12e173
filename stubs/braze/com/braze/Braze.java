/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the SDK instance. It keeps what it is given (the
 * configuration, the current user, logged custom events, the push token, the image loader) so a
 * run can read them; nothing is sent anywhere.
 */
package com.braze;

import android.content.Context;

import com.braze.configuration.BrazeConfig;
import com.braze.images.IBrazeImageLoader;
import com.braze.models.outgoing.BrazeProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Braze {

    private static Braze instance;
    private static BrazeConfig configuration;

    private final List<CustomEvent> customEvents = new ArrayList<>();
    private BrazeUser currentUser;
    private String registeredPushToken;
    private IBrazeImageLoader imageLoader;

    private Braze() {
    }

    public static synchronized boolean configure(Context context, BrazeConfig config) {
        configuration = config;
        return true;
    }

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) {
            instance = new Braze();
        }
        return instance;
    }

    public static BrazeConfig getConfiguration() {
        return configuration;
    }

    public void changeUser(String userId) {
        // A null or blank id is not checked here; the SDK leaves the current user in place when
        // given one.
        if (currentUser == null || !currentUser.getUserId().equals(userId)) {
            currentUser = new BrazeUser(userId);
        }
    }

    /** Null until changeUser names a user. */
    public BrazeUser getCurrentUser() {
        return currentUser;
    }

    public void logCustomEvent(String eventName, BrazeProperties properties) {
        customEvents.add(new CustomEvent(eventName, properties));
    }

    public List<CustomEvent> getCustomEvents() {
        return Collections.unmodifiableList(customEvents);
    }

    public void setRegisteredPushToken(String token) {
        registeredPushToken = token;
    }

    public String getRegisteredPushToken() {
        return registeredPushToken;
    }

    public void setImageLoader(IBrazeImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public IBrazeImageLoader getImageLoader() {
        return imageLoader;
    }

    public static final class CustomEvent {
        public final String name;
        public final BrazeProperties properties;

        CustomEvent(String name, BrazeProperties properties) {
            this.name = name;
            this.properties = properties;
        }
    }
}
