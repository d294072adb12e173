/*
 * Shows a city location as a map annotation with the city name. Clicking it asks the map, through
 * the event bus, to zoom in on that city.
 */
package app.map;

import app.dto.LocationDTO;
import app.injection.ApplicationModule;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Raw map marker implementation for a city.
 */
public class MapMarkerCity extends MapMarker {
    private final LocationDTO location;

    @Inject
    protected EventBus bus;

    /**
     * City markers are never similar to any marker, including other cities.
     */
    @Override
    public boolean isSimilar(MapMarker mapMarker) {
        return false;
    }

    /**
     * Create a new city map marker with injected dependencies.
     *
     * @param location Raw location data object.
     */
    public MapMarkerCity(LocationDTO location) {
        // Injection runs again after the super constructor's run to fill the bus field declared
        // here. It does not need location, so the order of these two lines doesn't matter.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        this.location = location;
    }

    @Override
    public String getIdentifier() {
        // For location id 5, the identifier is location_5 and the graphic tag is city_5. Equality
        // uses the first, and the graphic provider uses the second.
        return "location_" + location.getLocationId();
    }

    @Override
    public String getMarkerGraphicTag() {
        return "city_" + location.getLocationId();
    }

    @Override
    public MapMarkerGraphicProvider.MarkerGraphicBuilder getMarkerGraphicBuilder() {
        MapMarkerGraphicProvider.MarkerGraphicBuilder markerGraphicBuilder = new MapMarkerGraphicProvider.MarkerGraphicBuilder();
        markerGraphicBuilder.addMapAnnotation(location.getCity());
        return markerGraphicBuilder;
    }

    @Override
    public LatLng getPosition() {
        return location.getPosition();
    }

    @Override
    public boolean receiveClick() {
        // Zoom the map in on the city.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(getPosition(), 11);
        // The zoom-to-city update is posted as an event rather than applied here, so the receiver
        // that holds the map moves the camera.
        bus.post(new MapFragment.EventRequestNavigation(update));
        return true;
    }
}
