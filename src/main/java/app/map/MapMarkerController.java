/*
 * Decides which markers the map shows and triggers redraws. It stores the latest vehicle and
 * point-of-interest markers, builds city markers on demand, and answers the container's gather
 * call according to a bit set of display flags. Each update method stores the map weakly and
 * refreshes its part of the state. It then asks the hex-grid container to redraw only when the
 * affected kind is shown, and prunes the graphic cache afterwards. Marker clicks go to the
 * container, and a graphics-loaded event on the bus triggers another redraw.
 */
package app.map;

import android.content.Context;

import androidx.annotation.IntDef;

import app.dto.LocationDTO;
import app.global.LocationDataProvider;
import app.injection.ApplicationModule;
import app.vehicle.VehicleBase;
import app.vehicle.dto.VehicleDTO;

import com.google.android.gms.maps.GoogleMap;
import com.sysarel.fleetapi.model.PointOfInterest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapMarkerController implements MapMarkerContainerSimple.Listener {

    @Inject
    protected Context context;

    @Inject
    protected MapMarkerGraphicProvider markerGraphicProvider;

    @Inject
    protected EventBus bus;

    @Inject
    protected LocationDataProvider locationDataProvider;

    private final MapMarkerContainerSimple container = new MapMarkerContainerHexGrid();

    private Collection<MapMarkerCar> vehicleMarkers = new ArrayList<>();

    private Collection<MapMarkerPointOfInterest> pointsOfInterestMarker = new ArrayList<>();

    /**
     * Held weakly so the controller does not keep the map alive; each update replaces it with the
     * map passed in.
     */
    private WeakReference<GoogleMap> cachedMap;

    private @DisplayFlag
    int displayFlags = FLAG_DISPLAY_NONE;

    /**
     * The bit values 1, 2 and 16 combine by OR: CARS | POINTS_OF_INTEREST is 17, which gathers
     * cars and points of interest but not cities.
     */
    public static final int FLAG_DISPLAY_NONE = 0;
    public static final int FLAG_DISPLAY_CARS = 1;
    public static final int FLAG_DISPLAY_CITIES = 1 << 1;
    public static final int FLAG_DISPLAY_POINTS_OF_INTEREST = 1 << 4;

    public MapMarkerController(GoogleMap map) {
        cachedMap = new WeakReference<>(map);
        ApplicationModule.getAggregatorEntryPoint().inject(this);

        map.setOnMarkerDragListener(null);
        // Clicks go straight to the container, which finds the marker wrapping the native one.
        map.setOnMarkerClickListener(container::receiveClick);

        // Uses the injected bus, so injection above must run before this line.
        bus.register(this);
        container.setListener(this);
    }

    @Override
    protected void finalize() throws Throwable {
        // The bus holds its subscribers strongly, so this is not reached while registered: the map
        // screen unregisters the controller when it is destroyed.
        bus.unregister(this);
        super.finalize();
    }

    public void update(GoogleMap map, Collection<VehicleDTO> vehicleInfoList) {
        cachedMap = new WeakReference<>(map);
        // Rebuilt even while cars are hidden, so turning the car flag on later shows the latest
        // available vehicles; unavailable ones are dropped.
        vehicleMarkers = new ArrayList<>(vehicleInfoList.size());

        for (VehicleBase vehicleInfo : vehicleInfoList) {

            if (!vehicleInfo.isAvailable()) {
                continue;
            }

            MapMarkerCar mapMarkerCar = new MapMarkerCar(vehicleInfo);
            vehicleMarkers.add(mapMarkerCar);
        }

        if ((displayFlags & FLAG_DISPLAY_CARS) == 0) {
             //Car display disabled
            return;
        }

        container.update(map);
        markerGraphicProvider.pruneCache();
    }

    public void updatePointsOfInterest(GoogleMap map, Collection<PointOfInterest> pointsOfInterestDTOS) {
        cachedMap = new WeakReference<>(map);

        pointsOfInterestMarker = new ArrayList<>(pointsOfInterestDTOS.size());

        for (PointOfInterest position : pointsOfInterestDTOS) {
            MapMarkerPointOfInterest marker = new MapMarkerPointOfInterest(position);
            pointsOfInterestMarker.add(marker);
        }

        if ((displayFlags & FLAG_DISPLAY_POINTS_OF_INTEREST) == 0) {
            //Points Of Interest display disabled
            return;
        }

        container.update(map);
        markerGraphicProvider.pruneCache();
    }

    public void update(GoogleMap map, int displayFlags) {
        cachedMap = new WeakReference<>(map);
        // An unchanged flag set skips the redraw, though the map reference is still refreshed.
        if (this.displayFlags == displayFlags) {
            //DisplayFlags is set to this value already
            return;
        }

        this.displayFlags = displayFlags;
        container.update(map);
        markerGraphicProvider.pruneCache();
    }

    @Override
    public void onGatherMarkers(List<MapMarker> markerList) {
        if ((displayFlags & FLAG_DISPLAY_CARS) > 0) {
            markerList.addAll(vehicleMarkers);
        }

        if ((displayFlags & FLAG_DISPLAY_CITIES) > 0) {
            // City markers are created anew on each gather from the location provider, unlike the
            // stored car and point-of-interest lists.
            gatherLocationMarkers(markerList);
        }

        if ((displayFlags & FLAG_DISPLAY_POINTS_OF_INTEREST) > 0) {
            markerList.addAll(pointsOfInterestMarker);
        }
    }

    public void gatherLocationMarkers(List<MapMarker> markerList) {
        for (LocationDTO locationDTO : locationDataProvider.getLocationsList()) {
            markerList.add(new MapMarkerCity(locationDTO));
        }
    }

    @IntDef(flag = true,
            value = {
                    FLAG_DISPLAY_NONE,
                    FLAG_DISPLAY_CARS,
                    FLAG_DISPLAY_CITIES,
                    FLAG_DISPLAY_POINTS_OF_INTEREST
            })
    @Retention(RetentionPolicy.SOURCE)
    @interface DisplayFlag {
    }

    /**
     * MAIN thread mode delivers this on the main thread, where the container's animation ticks
     * also run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResourcesFinishedLoading(MapMarkerGraphicProvider.EventResourcesFinishedLoading e) {
        // Redraws once graphics finish loading.
        if (cachedMap.get() != null) {
            // The map is only weakly held, so no redraw happens if it has already been collected.
            container.update(cachedMap.get());
        }
    }
}
