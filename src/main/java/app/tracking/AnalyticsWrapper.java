/*
 * Turns each user action into a call to the private track, which logs the event name, the
 * signed-in user's id and an optional value on one line. Overloads that take a boolean or
 * coordinates pick the event name or format the value. The no-argument forms pass the positive
 * case.
 */
package app.tracking;

import app.global.UserDataProvider;
import app.model.UserAccount;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import timber.log.Timber;

/**
 * The app's analytics events. Each event is written to the app log under the tag "Analytics",
 * with the signed-in user's id when there is one; setUserId puts that id on the crash reports.
 */
public class AnalyticsWrapper {

    static final String TAG = "Analytics";

    private final UserDataProvider userDataProvider;

    public AnalyticsWrapper(UserDataProvider userDataProvider) {
        this.userDataProvider = userDataProvider;
    }

    /**
     * Reads the current user at call time, so it has to be called again after sign-in or sign-out
     * for crash reports to follow the change.
     */
    public void setUserId() {
        UserAccount user = userDataProvider.getCurrentUser();
        FirebaseCrashlytics.getInstance().setUserId(user != null ? String.valueOf(user.getUserId()) : "");
    }

    public void trackScreen(String screenName) {
        track("screen_view", screenName);
    }

    public void trackAppStarted() {
        track("app_started", null);
    }

    public void trackAppStarted(double latitude, double longitude) {
        track("app_started", position(latitude, longitude));
    }

    public void trackAppResumed() {
        track("app_resumed", null);
    }

    public void trackAppResumed(double latitude, double longitude) {
        track("app_resumed", position(latitude, longitude));
    }

    public void trackDeepLinkOpened(String deeplink) {
        track("deeplink_opened", deeplink);
    }

    public void trackStartRegistration() {
        track("registration_started", null);
    }

    public void trackEndRegistration() {
        track("registration_ended", null);
    }

    public void trackUserLogged() {
        trackUserLogged(true);
    }

    public void trackUserLogged(boolean loggedIn) {
        track(loggedIn ? "user_logged_in" : "user_logged_out", null);
    }

    public void trackGPSPermission() {
        trackGPSPermission(true);
    }

    public void trackGPSPermission(boolean granted) {
        track("gps_permission", granted ? "granted" : "denied");
    }

    public void trackMenuOptionsChosen(String option) {
        track("menu_option", option);
    }

    public void trackContactSupport(String action) {
        track("contact_support", action);
    }

    public void trackLocateButton() {
        track("locate_button", null);
    }

    public void trackQuickOpenButton() {
        track("quick_open_button", null);
    }

    public void trackReservedButton() {
        track("reserve_button", null);
    }

    public void trackShareThisApp() {
        track("share_app", null);
    }

    /**
     * A ride of a reservation started (the default) or ended.
     */
    public void trackRide(long reservationId) {
        trackRide(reservationId, true);
    }

    public void trackRide(long reservationId, boolean started) {
        // The reservation id is sent as the value, so the start and the end of one ride share it
        // and differ only in the event name.
        track(started ? "ride_started" : "ride_ended", String.valueOf(reservationId));
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator whatever the device locale, and five
     * decimals round the coordinates; for example, 52.520008 and 13.404954 give 52.52001,13.40495.
     */
    private static String position(double latitude, double longitude) {
        return String.format(Locale.ROOT, "%.5f,%.5f", latitude, longitude);
    }

    private void track(String event, String value) {
        UserAccount user = userDataProvider.getCurrentUser();
        String userId = user != null ? String.valueOf(user.getUserId()) : "-";
        // The value part is left out when value is null. For example, ride_started for user 42 and
        // reservation 7 logs ride_started user=42 value=7, while app_started with no signed-in
        // user logs app_started user=-.
        Timber.tag(TAG).i("%s user=%s%s", event, userId, value != null ? " value=" + value : "");
    }
}
