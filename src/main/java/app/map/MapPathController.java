/*
 * Keeps a dotted polyline on the Google map from the user's position to the reserved vehicle. The
 * start point comes from the constructor and from user-position events. The end point comes from
 * card-controller events and from the selected-vehicle stream that updatePathOnVehicleUpdate
 * opens. A change to either point calls setPath, which requests a route and draws it on the main
 * thread through drawPath. clearPath removes the line and cancels a pending request; a repeated
 * position keeps the current line.
 */
package app.map;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.R;
import app.api.ApiAdapter;
import app.cardview.CardFragment;
import app.global.LocationDataProvider;
import app.injection.ApplicationModule;
import app.vehicle.VehicleBase;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sysarel.directionsapi.api.DirectionsAPI;
import com.sysarel.directionsapi.model.Location;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapPathController {

    /* Constants */

    private static final int PATTERN_DOT_SIZE = 25;
    /**
     * Used as the gap length in the pattern. PATTERN_DOT_SIZE sets the line width, which also
     * fixes the size of each dot.
     */
    private static final int PATTERN_GAP_SIZE = 30;

    /* Inject */

    @Inject protected EventBus bus;
    @Inject protected Context context;
    @Inject protected DirectionsAPI directionsAPI;
    @Inject protected WunderLogger log;
    @Inject protected ApiAdapter apiAdapter;

    /* Variables */

    private final GoogleMap map;

    private LatLng pathStart;
    private LatLng pathEnd;
    private Polyline path;

    /**
     * Held so clearPath can cancel a route request that is still in flight.
     */
    private Disposable directionsRequest;
    /**
     * Non-null while the selected-vehicle stream is subscribed. updatePathOnVehicleUpdate checks
     * it so it subscribes only once, and onUpdateActiveReservation disposes it when the model has
     * no vehicle.
     */
    private Disposable vehicleUpdate;

    /* Methods */

    MapPathController(GoogleMap map, LatLng userLocation) {
        this.map = map;
        // Injection must run before bus.register below, because bus is an injected field and would
        // still be null otherwise.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        this.pathStart = userLocation;
        bus.register(this);
    }

    private void setPath(LatLng start, LatLng end) {

        // Both handlers call this even when the other end is unknown, for example when a user
        // position arrives before any vehicle, so a missing end just skips the request.
        if (start == null || end == null) {
            log.debug("Skipping setPath; one or both parameters are null.");
            return;
        }

        // The callback builds the line from the pathStart and pathEnd fields as they stand when
        // the route arrives, not from the arguments. The drawn ends therefore follow the latest
        // known positions.
        directionsRequest = directionsAPI.directions.getRouteCoordinates(
                start.latitude, start.longitude, end.latitude, end.longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        route -> drawPath(getRouteAsLatLng(route, pathStart, pathEnd)),
                        error -> log.debug(error));
    }

    private void clearPath() {
        if (path != null) {
            path.remove();
            path = null;
        }
        if (directionsRequest != null) {
            directionsRequest.dispose();
            directionsRequest = null;
        }
    }

    public void updatePathOnVehicleUpdate() {
        if (vehicleUpdate == null) {
            vehicleUpdate = apiAdapter.onSelectedVehicleUpdate()
                    .subscribe(
                            vehicleBase -> {
                                // Vehicle is available.
                                if (vehicleBase != null && !vehicleBase.isInRide()) {
                                    // We're in a reservation; draw the path if a link can be created.
                                    LatLng endLocation = vehicleBase.getPosition();
                                    if (endLocation == null) { return; }
                                    if (endLocation.equals(pathEnd)) {
                                        // Step out to preserve existing path.
                                        return;
                                    }
                                    pathEnd = endLocation;
                                    setPath(pathStart, endLocation);
                                } else {
                                    // We're not in a reservation; clear the end marker and the path.
                                    clearPath();
                                    pathEnd = null;
                                }
                            },
                            error -> log.error(error)
                    );
        }
    }

    /**
     * Wraps the route's intermediate points with the exact start and end. For example, a route of
     * three Location points yields five LatLngs: pathStart, the three points, then pathEnd.
     */
    private List<LatLng> getRouteAsLatLng(List<Location> route, LatLng pathStart, LatLng pathEnd) {
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(pathStart);
        for (Location coordinate : route) {
            latLngList.add(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
        }
        latLngList.add(pathEnd);
        return latLngList;
    }

    private void drawPath(List<LatLng> coordinates) {

        Dot dot = new Dot();
        Gap gap = new Gap(PATTERN_GAP_SIZE);

        PolylineOptions pathPolyline = new PolylineOptions();
        pathPolyline.addAll(coordinates);
        pathPolyline.width(PATTERN_DOT_SIZE);
        pathPolyline.color(ContextCompat.getColor(context, R.color.primary));
        pathPolyline.pattern(Arrays.<PatternItem>asList(dot, gap));

        // Removing the old line just before adding the new one keeps at most one polyline on the
        // map.
        clearPath();
        path = map.addPolyline(pathPolyline);
    }

    /* Event Handlers */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPositionUpdate(final LocationDataProvider.EventUserPositionUpdate event) {
        // No user position; clear the path.
        if (event.position == null) {
            // Dropping the start means a later vehicle update will not draw from an old place,
            // because setPath skips a null start.
            clearPath();
            pathStart = null;
            return;
        }
        if (event.position.equals(pathStart)) {
            // Step out to preserve existing path.
            return;
        }
        // Set the user's location.
        pathStart = event.position;
        // pathStart is assigned first because the route callback reads the field.
        setPath(pathStart, pathEnd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActiveReservation(CardFragment.EventCardControllerChanged event) {

        if (event.model == null) {
            clearPath();
            pathEnd = null;
            return;
        }

        VehicleBase vehicleBase = event.model.getVehicleBase();

        // A null vehicle stops the vehicle stream and returns without clearing the path or
        // pathEnd.
        if (vehicleBase == null) {
            if (vehicleUpdate != null) {
                // No vehicle; stop listening for vehicle updates.
                vehicleUpdate.dispose();
                vehicleUpdate = null;
            }
        }

        // Vehicle isn't available.
        if (vehicleBase == null) {
            return;
        }

        // Vehicle is available.
        if (vehicleBase.isInRide()) {
            // The ride has started; clear the end marker and the path.
            clearPath();
            pathEnd = null;
        } else {
            // We're in a reservation; draw the path if a link can be created.
            LatLng endLocation = vehicleBase.getPosition();
            if (endLocation == null) { return; }
            if (endLocation.equals(pathEnd)) {
                // Step out to preserve existing path.
                return;
            }
            // pathEnd is set before setPath so later duplicate checks and the route callback see
            // the new vehicle position.
            pathEnd = endLocation;
            setPath(pathStart, endLocation);
        }
    }
}
