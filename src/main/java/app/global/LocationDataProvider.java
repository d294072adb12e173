/*
 * Tracks the user's position through Google Play services' fused location provider, keeps the
 * territory list fetched from the API, and answers distance and location-lookup questions. The
 * constructor injects its fields through ApplicationModule's entry point and then starts
 * locationHandler.requestLocation; when that succeeds, an EventLocationUpdate is posted on the
 * bus. Position fixes flow from locationCallback through a 5 m threshold into cachedUserLocation,
 * then to weakly held receivers and an EventUserPositionUpdate. A three-state flag (ENABLED,
 * DISABLED, PAUSED) together with the GoogleApiClient's connection state decides whether an enable
 * call connects or registers updates; onConnected re-enters setPositionUpdateEnabled to finish the
 * job. Rx subscriptions collect in one CompositeDisposable until destroy().
 */
package app.global;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import app.AppEvent;
import app.R;
import app.api.ApiAdapter;
import app.dto.LocationDTO;
import app.handler.LocationHandler;
import app.injection.ApplicationModule;
import app.model.TerritoryViewModel;
import app.model.UserAccount;
import app.util.Util;
import app.vehicle.VehicleBase;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.fleetapi.model.Territory;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LocationDataProvider implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * User location update intervals in milliseconds
     */
    private static final long UPDATE_INTERVAL_MILLISECONDS = 3000;
    /**
     * The fused provider may deliver fixes as often as every 2 s, for example when other requests
     * already produce them, even though 3 s is the requested interval.
     */
    private static final long FASTEST_UPDATE_INTERVAL_MILLISECONDS = 2000;

    /**
     * A fix closer than this to the cached one is dropped. Because the comparison is strict, 4.9 m
     * is ignored and 5.0 m is accepted.
     */
    private static final int USER_POSITION_UPDATE_THRESHOLD_METERS = 5;

    /**
     * All injected fields stay null until the constructor's inject call, which runs before
     * anything else in the constructor uses them.
     */
    @Inject
    protected Context context;
    @Inject
    protected WunderLogger log;
    @Inject
    protected ApiAdapter api;
    @Inject
    protected EventBus bus;
    @Inject
    protected FleetFormat fleetFormat;
    @Inject
    protected LocationHandler locationHandler;



    /**
     * Rebuilt from scratch on every successful updateTerritories emission.
     */
    private final IndexedModelContainer<TerritoryViewModel> _territoryContainer = new IndexedModelContainer<>();

    /**
     * Created lazily by the first setPositionUpdateEnabled call and never reset to null, so later
     * calls reuse the same client.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Null means no known position. This field is written by forceUpdateLocation, by
     * updateUserLocationIfBeyondThreshold, and by the availability callback, which clears it.
     */
    private Location cachedUserLocation;

    /**
     * Receivers are held weakly, so subscribing does not keep them alive. Entries whose receiver
     * is gone are skipped during notification.
     */
    private final List<WeakReference<LocationUpdateReceiver>> locationUpdateReceivers = new ArrayList<>();
    private final CompositeDisposable disposable;
    /**
     * The Activity that onConnected uses to finish enabling updates. It is held weakly so it does
     * not keep that Activity alive.
     */
    private WeakReference<Activity> locationActivity;

    /**
     * Builds a one-entry map with language and country joined by a hyphen, for example "en-US" for
     * an English/US default locale. The map is an anonymous HashMap subclass.
     */
    public static HashMap<String, String> getLocaleHeader() {
        return new HashMap<String, String>() {{
            put("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        }};
    }

    /**
     * On success, posts a payload-free EventLocationUpdate; on failure, only logs the error. Both
     * lambdas return null to satisfy the callbacks' return type. The subscription is added to
     * disposable so that destroy() can cancel it.
     */
    private void requestLocations() {
        disposable.add(locationHandler.requestLocation(() ->
                {
                    bus.post(new EventLocationUpdate());
                    return null;
                },
            (e) -> {
                    log.error(e);
                    return null;
                })
       );
    }

    //-----  Territories  -----//

    public void updateTerritories() {
        // Each emission clears the container before refilling it, so territories missing from the
        // new list disappear. On error, only a log entry is written and the previous territories
        // are kept.
        disposable.add(api.getTerritories().subscribe(territoryList -> {
            _territoryContainer.clearEntries();
            for (Territory territory : territoryList) {
                _territoryContainer.saveEntry(new TerritoryViewModel(territory));
            }
            bus.post(new EventTerritoryUpdate(getTerritoryList()));
        }, log::error)
        );
    }

    /**
     * Returns a new list on every call, in the order the container's modelList() yields, so
     * callers may modify it freely.
     */
    public List<Territory> getTerritoryList() {
        List<Territory> result = new ArrayList<>();
        for (TerritoryViewModel territoryViewModel : _territoryContainer.modelList()) {
            result.add(territoryViewModel.getTerritory());
        }
        return result;
    }

    //----- Locations -----//

    public List<LocationDTO> getLocationsList() {
        return locationHandler.getLocationsList();
    }

    public List<LocationDTO> getLocationsPickerList() {
        return locationHandler.getLocationsPickerList();
    }

    // ----- User Position  ----- //

    private enum PositionUpdateState { ENABLED, DISABLED, PAUSED }
    private PositionUpdateState positionUpdateState = PositionUpdateState.DISABLED;

    /**
     * Callbacks run on the main looper passed to requestLocationUpdates.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            updateUserLocationIfBeyondThreshold(locationResult.getLastLocation());
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            // When location becomes unavailable, the cache is cleared and receivers are notified
            // with null, so isUserPositionAvailable() turns false.
            if(!locationAvailability.isLocationAvailable()) {
                cachedUserLocation = null;
                notifyUserLocationUpdate(cachedUserLocation);
            }
        }
    };

    /**
     * The location passed in may be null, both on registration and when availability is lost.
     */
    public interface LocationUpdateReceiver {
        void onLocationUpdate(Location location);
    }

    public boolean isUserPositionAvailable(){
        return cachedUserLocation != null;
    }

    /**
     * Reads both coordinates from string resources. A value that is not numeric throws
     * NumberFormatException.
     */
    public LatLng getDefaultPosition() {
        double lat = Double.parseDouble(context.getResources().getString(R.string.config_map_territory_default_location_lat));
        double lng = Double
                .parseDouble(context.getResources().getString(R.string.config_map_territory_default_location_lon));
        return new LatLng(lat, lng);
    }

    public LatLng getUserPosition() {
        return cachedUserLocation == null ? null : new LatLng(cachedUserLocation.getLatitude(), cachedUserLocation.getLongitude());
    }

    /**
     * @return The most recent cached user location, or null if no location is available.
     */
    public synchronized Location getMostRecentLocation() {
        return cachedUserLocation;
    }

    /**
     * Subscribe to user position updates.
     * <p/>
     * The provided update receiver's onLocationUpdate function will be called with the user's
     * current location immediately upon registration.
     */
    public synchronized void subscribeToUpdates(LocationUpdateReceiver updateReceiver) {
        locationUpdateReceivers.add(new WeakReference<>(updateReceiver));
        updateReceiver.onLocationUpdate(getMostRecentLocation());
    }

    private void notifyUserLocationUpdate(Location location) {
        for (WeakReference<LocationUpdateReceiver> updateReceiver : locationUpdateReceivers) {
            LocationUpdateReceiver receiver = updateReceiver.get();
            if (receiver != null) {
                receiver.onLocationUpdate(location);
            }
        }
        // The event is built from cachedUserLocation rather than from the argument; every shown
        // caller sets the cache to the argument first, so the two match, and the position is null
        // when the location is null.
        new EventUserPositionUpdate(getUserPosition()).post();
    }

    public LocationDTO getUserLocation(UserAccount account) {
        // Returns null both for a null account and for an account whose location id matches no
        // entry in the list.
        if (account == null) {
            return null;
        }
        return getLocationOfId(account.getLocationId());
    }

    // ----- Google API client callbacks ----- //

    public LocationDataProvider() {
        // Injection has to come first, because requestLocations uses locationHandler, bus and log,
        // and disposable has to exist before requestLocations adds to it.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        disposable = new CompositeDisposable();
        // Starting from a reference to null lets onConnected call get() safely before any Activity
        // has been stored.
        locationActivity = new WeakReference<>(null);
        requestLocations();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Activity locationActivity = this.locationActivity.get();
        if (locationActivity == null) {
            log.error("Google Api Client connected but unable to update locations; activity is null!");
            return;
        }

        try {
            if (cachedUserLocation == null) {
                forceUpdateLocation(locationActivity);
            }
            setPositionUpdateEnabled(locationActivity);
        } catch (SecurityException sx) {
            log.error("Google Api Client connected but unable to update locations; " +
                    "permissions are missing!");
        }
    }

    /**
     * Immediately fetch the user's last location and update user location.
     */
    private void forceUpdateLocation(Activity activity) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location ->
        {
            cachedUserLocation = location;
            notifyUserLocationUpdate(cachedUserLocation);
        });
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        log.error("Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    /**
     * The first call builds and connects the client without setting ENABLED or registering
     * updates; it stores the Activity that onConnected will use. On later calls, a
     * client that is neither connected nor connecting is connected, and the method returns;
     * onConnected then calls it again to finish.
     */
    public void setPositionUpdateEnabled(Activity activity) {
        if (positionUpdateState == PositionUpdateState.ENABLED) {
            return;
        }

        if(googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(com.google.android.gms.location.LocationServices.API)
                    .build();
            this.locationActivity = new WeakReference<>(activity);
            googleApiClient.connect();
            return;
        }else {
            if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
                googleApiClient.connect();
                return;
            }
            // The state flips to ENABLED before the request is registered. The request asks for
            // high-accuracy fixes every 3 s, and no more often than every 2 s.
            positionUpdateState = PositionUpdateState.ENABLED;
            forceUpdateLocation(activity);
        }

        this.locationActivity = new WeakReference<>(activity);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        FusedLocationProviderClient fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback,
                Looper.getMainLooper());
    }

    /**
     * Acts only while the client is connected; otherwise nothing changes, including the state.
     * When called from setPositionUpdatePaused, the PAUSED state skips disconnecting and only
     * removes the location updates.
     */
    public void setPositionUpdateDisabled(Activity activity) {
        if (positionUpdateState == PositionUpdateState.DISABLED) {
            return;
        }

        if (googleApiClient != null && googleApiClient.isConnected()) {
            if (positionUpdateState != PositionUpdateState.PAUSED) {
                positionUpdateState = PositionUpdateState.DISABLED;
                googleApiClient.disconnect();
            }
            this.locationActivity = new WeakReference<>(activity);
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Takes effect only from ENABLED with a connected client; DISABLED and PAUSED return
     * unchanged.
     */
    public void setPositionUpdatePaused(Activity activity) {
        if (positionUpdateState == PositionUpdateState.PAUSED) {
            return;
        }
        if (positionUpdateState == PositionUpdateState.DISABLED) {
            return;
        }
        if (googleApiClient != null && googleApiClient.isConnected()) {
            positionUpdateState = PositionUpdateState.PAUSED;
            setPositionUpdateDisabled(activity);
        }
    }

    /**
     * From PAUSED the client is still connected, so setPositionUpdateEnabled registers updates
     * straight away. From DISABLED it has to reconnect first and finishes in onConnected.
     */
    public void setPositionUpdateResumed(Activity activity) {
        if (positionUpdateState == PositionUpdateState.ENABLED) {
            return;
        }
        setPositionUpdateEnabled(activity);
    }

    /**
     * The first fix is always accepted. After that, a fix 3 m from the cached one is dropped and
     * the cache is kept, while a fix 12 m away replaces the cache and notifies receivers.
     */
    private void updateUserLocationIfBeyondThreshold(Location newLocation) {
        boolean updateUserLocationRequired = true;
        if (cachedUserLocation != null) {
            float distanceFromLast = cachedUserLocation.distanceTo(newLocation);
            if (distanceFromLast < USER_POSITION_UPDATE_THRESHOLD_METERS) {
                updateUserLocationRequired = false;
            }
        }

        if (updateUserLocationRequired) {
            cachedUserLocation = newLocation;
            notifyUserLocationUpdate(newLocation);
        }
    }

    // ----- Location Helpers ----- //

    public Double getDistanceMetersFromUser(LatLng destinationLatLng) {
        try {
            return (double) Util.latLngDistance(getUserPosition(), destinationLatLng);
        } catch (IllegalArgumentException ignored) {
            log.debug("Unable to calculate distance from user; one or more locations are null!");
        }
        return null;
    }

    /**
     * The bound is inclusive, so a vehicle 50.0 m away counts as within a 50 m reach. A null
     * vehicle or an unknown user position yields false and is logged as an error.
     */
    public boolean isWithinReach(VehicleBase vehicle, float reachMeters) {
        if(vehicle == null) {
            log.error("vehicle reach can not determined; vehicle is null!");
            return false;
        }
        Double distanceMeters = getDistanceMetersFromUser(vehicle.getPosition());
        if (distanceMeters == null) {
            log.error("Car reach can not determined; no user position!");
            return false;
        }
        return distanceMeters <= reachMeters;
    }

    /**
     * Formats a distance in meters into a user readable format.
     *
     * @param meters The meters to be formatted
     */
    public String formatDistance(Double meters) {
        if (meters == null) {
            return "- m";
        }
        if (meters < 1000) {
            return fleetFormat.formatMeters((int) Math.round(meters));
        } else {
            return fleetFormat.formatKilometers(meters / 1000);
        }
    }

    // ----- Other ----- //

    public void destroy() {
        disposable.clear();
    }

    /**
     * The list field is package-private, so it can only be read from within app.global.
     */
    public static class EventTerritoryUpdate extends AppEvent {
        List<Territory> territoryList;

        EventTerritoryUpdate(List<Territory> territoryList) {
            this.territoryList = territoryList;
        }
    }

    /**
     * The constructor is private, so only this class creates the event. position is null when no
     * user location is known.
     */
    public static class EventUserPositionUpdate extends AppEvent {

        public LatLng position;

        private EventUserPositionUpdate(LatLng position) {
            this.position = position;
        }
    }

    /**
     * Carries no payload; it only signals that locationHandler's request succeeded.
     */
    public static class EventLocationUpdate extends AppEvent {
    }

    /**
     * Linear scan of the handler's list that returns the first matching id, or null if nothing
     * matches.
     */
    public LocationDTO getLocationOfId(int locationId) {
        for (LocationDTO location : getLocationsList()) {
            if (location.getLocationId() == locationId) {
                return location;
            }
        }
        return null;
    }

    /**
     * Searches the list passed in rather than the handler's, matching on the vehicle's location
     * id.
     */
    public LocationDTO getVehicleLocation(List<LocationDTO> locationList, VehicleBase vehicle) {
        for (LocationDTO location : locationList) {
            if (location.getLocationId() == vehicle.getLocationId()) {
                return location;
            }
        }
        return null;
    }

    /**
     * Returns the first entry flagged as default, or null if no entry is flagged.
     */
    public LocationDTO getDefaultLocation() {
        for (LocationDTO location : getLocationsList()) {
            if (location.isDefault()) {
                return location;
            }
        }
        return null;
    }
}
