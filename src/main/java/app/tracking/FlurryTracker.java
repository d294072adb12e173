/*
 * Logs app events with added context while switched on. track copies the caller's parameters, adds
 * the current user id, the user's latitude and longitude, and the active reservation id when each
 * is known, then writes one info line through Timber. The providers are filled by the inject call
 * in the constructor. Because enabled starts false, nothing is logged until setEnabled(true).
 */
package app.tracking;

import android.content.Context;

import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;
import app.injection.ApplicationModule;
import app.model.Reservation;
import app.model.UserAccount;

import com.sysarel.lib_logger.WunderLogger;
import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The Flurry tracker of the app's events. The Flurry SDK is not part of the app: while enabled, each
 * event goes to the app log under the tag "Flurry", with the signed-in user, the user's position
 * and the active reservation as parameters. Disabled, events are dropped.
 */
public class FlurryTracker {

    @Inject
    protected Context context;
    @Inject
    protected UserDataProvider userDataProvider;
    @Inject
    protected LocationDataProvider locationDataProvider;
    @Inject
    protected ReservationDataProvider reservationDataProvider;

    @Inject
    protected WunderLogger log;

    private boolean enabled;

    public FlurryTracker() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void track(String event, Map<String, String> parameters) {
        if (!enabled) {
            return;
        }
        // Copying lets callers pass immutable singletonMap or emptyMap values and leaves their map
        // unchanged. Insertion order keeps the caller's keys first, and the keys added below
        // overwrite caller keys of the same name.
        Map<String, String> all = new LinkedHashMap<>(parameters);
        UserAccount user = userDataProvider.getCurrentUser();
        if (user != null) {
            all.put("userId", String.valueOf(user.getUserId()));
        }
        LatLng position = locationDataProvider.getUserPosition();
        if (position != null) {
            all.put("lat", String.valueOf(position.latitude));
            all.put("lon", String.valueOf(position.longitude));
        }
        Reservation reservation = reservationDataProvider.getActiveReservation();
        if (reservation != null) {
            all.put("reservationId", String.valueOf(reservation.getId()));
        }
        // Example: event "screen" with {screen=MAP} and user 42 logs "screen {screen=MAP,
        // userId=42, lat=…, lon=…}". Timber's tag applies to this one log call only. The line is
        // at info level, so FirebaseCrashReportTree, which takes WARN and above, never records it.
        Timber.tag("Flurry").i("%s %s", event, all);
    }
}
