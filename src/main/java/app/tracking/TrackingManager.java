/*
 * Sends every app event to all trackers. Each public track method builds an event name and a
 * parameter map and passes them to the private track, which hands them to adjustTracker,
 * flurryTracker and, once registered, braze. enable reads the privacy opt-in and switches all of
 * them, plus Firebase collection, on or off together. Until enable runs, FlurryTracker drops
 * events and braze is null. Screen views also go to wunderAnalytics.recordScreen.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ActivityAccessor;
import app.global.LocationDataProvider;
import app.handler.TrackingHandler;
import app.injection.ApplicationModule;
import app.model.Reservation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sysarel.fleetanalytics.analytics.FleetAnalytics;
import com.sysarel.fleetanalytics.implementation.BrazeAnalytics;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.lib_logger.WunderLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends the app's tracking events to the trackers the user allowed in the privacy settings:
 * Adjust, Flurry and Braze (custom events), plus screen views to the app's analytics services.
 */
public class TrackingManager {

    /**
     * The privacy setting's key for the tracking opt-in (PrivacySettingsFragment); absent means
     * allowed.
     */
    static final String PRIVACY_ANALYTICS_KEY = "analytics_opt_in";

    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected Context context;
    @Inject
    protected Application application;
    @Inject
    protected LocationDataProvider locationProvider;
    @Inject
    protected SharedPreferences sharedPreferences;
    @Inject
    protected AnalyticsWrapper analyticsWrapper;
    @Inject
    protected TrackingHandler handler;
    @Inject
    protected FirebaseAnalytics firebaseAnalytics;
    @Inject
    protected WunderLogger log;
    @Inject
    protected WunderAnalytics wunderAnalytics;

    private final AdjustTracker adjustTracker;
    private final FlurryTracker flurryTracker;
    /**
     * Not final, because it is null while Braze is off or while no activity was available. Only
     * enableBraze sets or clears it.
     */
    private FleetAnalytics braze;

    /**
     * The same tracker instances receive every later setEnabled and track call, so their state
     * lasts as long as this manager.
     */
    public TrackingManager() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        adjustTracker = new AdjustTracker();
        flurryTracker = new FlurryTracker();
    }

    /**
     * Switches every tracker on or off as the privacy setting says.
     */
    public void enable() {
        // The default is true, so with no stored choice tracking is on. Example: a stored false
        // turns off every tracker, including Firebase collection, and unregisters braze.
        boolean allowed = sharedPreferences.getBoolean(PRIVACY_ANALYTICS_KEY, true);
        enableAdjust(allowed);
        enableFlurry(allowed);
        enableBraze(allowed);
        firebaseAnalytics.setAnalyticsCollectionEnabled(allowed);
    }

    public void enableAdjust(boolean enabled) {
        adjustTracker.setEnabled(enabled);
    }

    public void enableFlurry(boolean enabled) {
        flurryTracker.setEnabled(enabled);
    }

    /**
     * Braze is registered with the current activity when enabled; without an activity it stays
     * off until the next call.
     */
    public void enableBraze(boolean enabled) {
        // Switching off unregisters and forgets braze, so track skips it from then on. A second
        // off call does nothing.
        if (!enabled) {
            if (braze != null) {
                braze.unregister();
                braze = null;
            }
            return;
        }
        Activity activity = activityAccessor.getCurrentActivity();
        // The null check keeps a repeated enable from registering BrazeAnalytics.INSTANCE a second
        // time.
        if (braze == null && activity != null) {
            braze = BrazeAnalytics.INSTANCE;
            braze.register(activity);
        }
    }

    /**
     * Stops the pending app-open reports to the fleet back end.
     */
    public void disposeFleetTracking() {
        handler.dispose();
    }

    public void trackUiScreen(TraceableScreen.ScreenIdentifier screen) {
        // Example: MAP is recorded as "MAP" and tracked as event "screen" with {screen=MAP}. A
        // null screen throws.
        wunderAnalytics.recordScreen(screen.name());
        track("screen", Collections.singletonMap("screen", screen.name()));
    }

    public void trackAppStarted() {
        track("app_started");
    }

    public void trackAppResumed() {
        track("app_resumed");
    }

    public void trackDeepLinkOpened(String deeplink) {
        track("deeplink_opened", Collections.singletonMap("deeplink", deeplink));
    }

    public void trackLogin() {
        track("login");
    }

    public void trackLogout() {
        track("logout");
    }

    public void trackStartRegistration() {
        track("registration_started");
    }

    public void trackEndRegistration() {
        track("registration_ended");
    }

    public void trackPermissionGPSGranted() {
        // Granted and denied share one event name and differ only in the granted value.
        track("permission_gps", Collections.singletonMap("granted", "true"));
    }

    public void trackPermissionGPSDenied() {
        track("permission_gps", Collections.singletonMap("granted", "false"));
    }

    public void trackRideStarted() {
        track("ride_started");
    }

    /**
     * With the ended reservation's id, cost and driven distance.
     */
    public void trackRideEnded(Reservation reservation) {
        // A null reservation throws here. Values are plain String.valueOf texts, and a HashMap
        // gives the parameters no fixed order.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("endedReservationId", String.valueOf(reservation.getId()));
        parameters.put("cost", String.valueOf(reservation.getCost()));
        parameters.put("drivenDistance", String.valueOf(reservation.getDrivenDistance()));
        track("ride_ended", parameters);
    }

    public void trackUiMenuEntrySelected(String entry) {
        track("menu_entry", Collections.singletonMap("entry", entry));
    }

    public void trackUiContactSupport(String action) {
        track("contact_support", Collections.singletonMap("action", action));
    }

    public void trackUiQuickOpenButton() {
        track("quick_open_button");
    }

    public void trackUiReservationButton() {
        track("reservation_button");
    }

    public void trackUiRelocateButton() {
        track("relocate_button");
    }

    public void trackUiShareWithFriends() {
        track("share_with_friends");
    }

    public void trackUiRegistrationPaymentMethodSkipped() {
        track("registration_payment_method_skipped");
    }

    public void trackUiAfterRentalPictureTaken() {
        track("after_rental_picture", Collections.singletonMap("taken", "true"));
    }

    public void trackUiAfterRentalPictureSkipped() {
        track("after_rental_picture", Collections.singletonMap("taken", "false"));
    }

    /**
     * Passes an empty map rather than null, because FlurryTracker and the braze call both copy the
     * parameters, and copying null throws.
     */
    private void track(String event) {
        track(event, Collections.emptyMap());
    }

    /**
     * Parameters may be immutable singleton or empty maps, so any receiver that adds keys must
     * copy them first, as FlurryTracker does.
     */
    private void track(String event, Map<String, String> parameters) {
        adjustTracker.track(event, parameters);
        flurryTracker.track(event, parameters);
        if (braze != null) {
            // logEvent takes Object values, so the String map is copied into a HashMap<String,
            // Object>. Events tracked before braze is registered are never sent to it later.
            braze.logEvent(event, new HashMap<String, Object>(parameters), FleetAnalytics.Event.CUSTOM);
        }
    }
}
