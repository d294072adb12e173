/*
 * Stand-in for Firebase, which needs Google Play services and a Firebase project configuration: Analytics. It keeps the events logged while
 * collection is enabled (the default, as in Firebase), so a run can read them; events logged while
 * it is disabled are dropped. Nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Events stay in this list and are never uploaded, unlike Firebase, which batches them for
     * upload; the stub also skips Firebase's checks on event and parameter names.
     */
    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(events);
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String VALUE = "value";
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }
}
