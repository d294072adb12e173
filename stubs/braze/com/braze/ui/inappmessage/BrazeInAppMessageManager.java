/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the in-app message manager. It keeps the
 * activity in-app messages would be shown in, and whether it subscribed to in-app message events.
 */
package com.braze.ui.inappmessage;

import android.app.Activity;
import android.content.Context;

public class BrazeInAppMessageManager {

    private static final BrazeInAppMessageManager instance = new BrazeInAppMessageManager();

    private Activity activity;
    private boolean subscribedToInAppMessageEvents;

    private BrazeInAppMessageManager() {
    }

    public static BrazeInAppMessageManager getInstance() {
        return instance;
    }

    public void ensureSubscribedToInAppMessageEvents(Context context) {
        // Only sets the flag; the SDK's manager subscribes to the SDK's in-app message events with
        // the context.
        subscribedToInAppMessageEvents = true;
    }

    public boolean isSubscribedToInAppMessageEvents() {
        return subscribedToInAppMessageEvents;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /** The activity in-app messages are shown in, or null. */
    public Activity getActivity() {
        return activity;
    }
}
