/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the activity callbacks the SDK registers to
 * open and close sessions. It counts the started activities, so a run can read whether a session
 * is open.
 */
package com.braze;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BrazeActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    private final boolean sessionHandlingEnabled;
    private final boolean registerInAppMessageManager;
    private int startedActivities;

    public BrazeActivityLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
        this.registerInAppMessageManager = registerInAppMessageManager;
    }

    public boolean isSessionOpen() {
        return sessionHandlingEnabled && startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only counts; the SDK's listener opens a session here, closing it on stop, when handling
        // sessions.
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (registerInAppMessageManager) {
            com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (registerInAppMessageManager) {
            com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
        }
    }

    /**
     * Empty; the SDK's listener subscribes the in-app manager to its events here when registering
     * it.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
