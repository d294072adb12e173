/*
 * Keeps the current activity behind a weak reference, so storing it here never keeps it alive.
 */
package app;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class ActivityAccessor {
    private WeakReference<AppCompatActivity> currentActivity;
    public Integer vehicleId;

    public AppCompatActivity getCurrentActivity() {
        // Null before the first set; get() also returns null once the activity is collected.
        if (currentActivity == null)
            return null;
        else
            return currentActivity.get();
    }

    void setCurrentActivity(AppCompatActivity currentActivity) {
        this.currentActivity = new WeakReference<>(currentActivity);
    }
}
