/*
 * Adapts a PointOfInterest to the MapMarker contract: the identifier and position come from the
 * point's id and coordinates, and the graphic is a single layer built from its pin image URL. A
 * tap opens the point's detail screen in the current activity's panel navigation, using
 * activityAccessor and log from the MapMarker base.
 */
package app.map;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import app.R;
import app.fragment.BasePanelFragmentDirections;

import com.google.android.gms.maps.model.LatLng;
import com.sysarel.fleetapi.model.PointOfInterest;

/**
 * Raw map marker implementation for a point of interest (e.g. a charging or parking spot). A tap
 * opens the point's detail panel when the point is clickable.
 */
public class MapMarkerPointOfInterest extends MapMarker {

    /**
     * The only state; every value the marker reports is read from it on demand.
     */
    private final PointOfInterest pointOfInterest;

    /**
     * Create a new point of interest map marker with injected dependencies.
     *
     * @param pointOfInterest Point of interest data object.
     */
    public MapMarkerPointOfInterest(PointOfInterest pointOfInterest) {
        this.pointOfInterest = pointOfInterest;
    }

    public PointOfInterest getPointOfInterest() {
        return pointOfInterest;
    }

    @Override
    public String getIdentifier() {
        // Two markers for the same point id give the same identifier.
        return "point_of_interest_" + pointOfInterest.getId();
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng on each call, from the point's current latitude and longitude.
        return new LatLng(pointOfInterest.getLat(), pointOfInterest.getLon());
    }

    /**
     * Points share a graphic when they share their pin image.
     */
    @Override
    public String getMarkerGraphicTag() {
        // Unlike the identifier this ignores the id: points 7 and 9 with the same pin URL have
        // different identifiers but equal tags.
        return "point_of_interest_" + pointOfInterest.getPinNormalImageURL();
    }

    @Override
    public String getMarkerIconUrl() {
        return pointOfInterest.getPinNormalImageURL();
    }

    @Override
    public MapMarkerGraphicProvider.MarkerGraphicBuilder getMarkerGraphicBuilder() {
        MapMarkerGraphicProvider.MarkerGraphicBuilder markerGraphicBuilder = new MapMarkerGraphicProvider.MarkerGraphicBuilder();
        // The graphic has exactly one layer, the pin image.
        markerGraphicBuilder.addLayer(getMarkerIconUrl());
        return markerGraphicBuilder;
    }

    /**
     * Points of interest are never clustered.
     */
    @Override
    public boolean isSimilar(MapMarker mapMarker) {
        return false;
    }

    /**
     * Opens the detail panel; a point that is not clickable only consumes the tap.
     */
    @Override
    public boolean receiveClick() {
        // A null clickable flag counts as not clickable, since only Boolean.TRUE passes.
        if (!Boolean.TRUE.equals(pointOfInterest.isClickable())) {
            return true;
        }

        // With no current activity there is nothing to navigate in, so the tap is logged and still
        // consumed.
        AppCompatActivity activity = activityAccessor.getCurrentActivity();
        if (activity == null) {
            log.error("Unable to open point of interest; no activity!");
            return true;
        }

        // The point itself travels as the navigation argument; findNavController throws if the
        // activity has no navigation host under that id.
        Navigation.findNavController(activity, R.id.nav_host_fragment_panel)
                .navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToPointOfInterestDetailFragment(pointOfInterest));
        // Every branch returns true, so a tap on this marker never passes on to other handlers.
        return true;
    }
}
