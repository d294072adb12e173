package app.map;

import android.content.Context;

import app.ActivityAccessor;
import app.R;
import app.injection.ApplicationModule;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sysarel.lib_logger.WunderLogger;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Represents a map marker.
 */
public abstract class MapMarker {
    /**
     * Get possible appearance states for this marker.
     */
    public enum AppearanceProgressState { APPEARING, SHOWN, DISAPPEARING, PENDING_DELETION }

    /**
     * These fields are filled by the inject call in the constructor, so subclasses can use them
     * from their own constructors only after calling super.
     */
    @Inject
    protected MapMarkerGraphicProvider graphicProvider;

    @Inject
    protected Context context;

    @Inject
    protected ActivityAccessor activityAccessor;

    @Inject
    protected WunderLogger log;

    // Marker options for Google Maps API.
    private MarkerOptions options;

    // Actual marker object as returned by Google Maps API.
    private Marker marker;

    // Override position instead of the 'real' position data.
    // This is used for marker movement animation.
    private LatLng positionOverride;

    // Appearance animation duration.
    private final float APPEARANCE_DURATION_SECONDS = 0.2f;

    // Set appearance progress to zero so we get the same initial values after instantiation.
    private float appearanceProgress = 0f;

    // Appearance animation direction.
    private float appearanceDirection = 1f;

    /**
     * Creates a new instance and injects members.
     */
    public MapMarker() {
        // Injection happens before options is built; graphicProvider, context and log are needed
        // by addMarker and updateMarker.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        options = new MarkerOptions();
        options.draggable(false);
    }

    // Use different position for this marker for animation purposes.
    public void setPositionOverride(LatLng positionOverride) {
        this.positionOverride = positionOverride;
    }

    // Use 'real' position for this marker again.
    public void resetPositionOverride() {
        positionOverride = null;
    }

    // Return position override if available, else the 'real' marker position.
    public LatLng getPositionWithOverride() {
        // A null override means the marker is not being animated and the data position is used.
        return positionOverride != null ? positionOverride : getPosition();
    }

    // Return unique marker identifier.
    public abstract String getIdentifier();

    // Return actual marker position regardless of overrides.
    public abstract LatLng getPosition();

    // Get tag for use by the marker graphic provider.
    public abstract String getMarkerGraphicTag();

    // Get image URL for use within the marker.
    public String getMarkerIconUrl() {
        return null;
    }

    // Get image URL for cluster background to be used within the marker when part of a cluster.
    public String getMarkerBackgroundClusterUrl() {
        return null;
    }

    // Get marker graphic builder for getting the marker graphic from the graphic provider.
    public abstract MapMarkerGraphicProvider.MarkerGraphicBuilder getMarkerGraphicBuilder();

    // Receive click event.
    public boolean receiveClick() {
        return true;
    }

    // Get corresponding marker object if any.
    public final Marker getMarker() {
        return marker;
    }

    /**
     * Add marker object to map.
     *
     * @param googleMap GoogleMap object
     * @param id        marker id, may be null; not used here
     */
    public void addMarker(GoogleMap googleMap, @Nullable String id) {
        // Returns without creating a marker when the graphic or the position is null, so marker
        // can stay null after this call.
        BitmapDescriptor markerGraphic = graphicProvider.getMarkerGraphic(this);
        if (markerGraphic == null) {
            log.debug("Aborting adding marker; unable to get marker graphic.");
            return;
        }

        LatLng position = getPositionWithOverride();
        if (position == null) {
            log.debug("Aborting adding marker; unable to get marker position.");
            return;
        }

        options.icon(markerGraphic);
        options.position(position);
        // options keeps the icon, position and alpha set here; a later addMarker reuses them.
        marker = googleMap.addMarker(options);
        marker.setTitle(context.getResources().getString(R.string.landingPageVehicleMarker));
    }

    /**
     * Updates marker graphic and position.
     */
    public void updateMarker() {
        BitmapDescriptor markerGraphic = graphicProvider.getMarkerGraphic(this);
        if (markerGraphic == null) {
            log.debug("Aborting updating marker; unable to get marker graphic.");
            return;
        }

        marker.setIcon(markerGraphic);
        marker.setPosition(getPositionWithOverride());
    }

    /**
     * Removes marker from google maps instance.
     */
    public void removeMarker() {
        // Safe to call repeatedly; after removal marker is null and addMarker can create it again.
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    // Check if marker is similar to the given marker.
    public abstract boolean isSimilar(MapMarker mapMarker);

    // Get appearance state of the marker.
    public AppearanceProgressState getAppearanceState() {
        // 'Showing' direction.
        if (appearanceDirection > 0) {
            // Fully shown.
            if (appearanceProgress >= 1.0f) return AppearanceProgressState.SHOWN;

            // Still appearing.
            return AppearanceProgressState.APPEARING;
        }

        // 'Hiding' direction, not yet fully hidden.
        if (appearanceProgress > 0) return AppearanceProgressState.DISAPPEARING;

        // Fully hidden; mark for deletion.
        return AppearanceProgressState.PENDING_DELETION;
    }

    // Advance appearance by the given time step.
    public void progressAppearance(float deltaSeconds) {
        appearanceDirection = 1f;
        appearanceProgress = Math.min(appearanceProgress + deltaSeconds / APPEARANCE_DURATION_SECONDS, 1f);
        if (marker != null) marker.setAlpha(appearanceProgress);
        // Alpha is also stored in options so a marker added later starts with the current fade
        // value.
        options.alpha(appearanceProgress);
    }

    // Advance disappearance by the given time step.
    public void progressDisappearance(float deltaSeconds) {
        appearanceDirection = -1f;
        // Clamped at 0; once there, getAppearanceState reports PENDING_DELETION.
        appearanceProgress = Math.max(appearanceProgress - deltaSeconds / APPEARANCE_DURATION_SECONDS, 0f);
        if (marker != null) marker.setAlpha(appearanceProgress);
        options.alpha(appearanceProgress);
    }

    // Sync this marker's properties with the corresponding marker's properties.
    public final void sync(MapMarker sourceMarker) {
        appearanceProgress = sourceMarker.appearanceProgress;
        appearanceDirection = sourceMarker.appearanceDirection;
        marker = sourceMarker.marker;
        options = sourceMarker.options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapMarker mapMarker = (MapMarker) o;
        return getIdentifier().equals(mapMarker.getIdentifier());
    }

    @Override
    public int hashCode() {
        return getIdentifier().hashCode();
    }
}
