/*
 * Represents a group of markers drawn as one on the map: its identifier, graphic tag, graphic
 * layers and position all come from the child markers it was given, and a click fits the camera to
 * them. The hex-grid node builds it when two or more markers share a cell and passes it the node's
 * own item list. It is created with new rather than by the injection graph, so it fills its
 * injected fields in the constructor. On a click it reads the current activity's screen size and
 * posts a navigation event on the bus instead of moving the map itself.
 */
package app.map;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import app.ActivityAccessor;
import app.injection.ApplicationModule;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MapMarkerCluster extends MapMarker {

    @Inject
    protected Context context;

    @Inject
    protected ActivityAccessor activityAccessor;

    @Inject
    protected EventBus bus;

    @Inject
    protected CustomerConfiguration remoteConfig;

    /**
     * Used as given, not copied. When the hex-grid node builds the cluster, this is that node's
     * own list with at least two markers, so index 0 and the averages below are defined.
     */
    private final List<MapMarker> items;

    public MapMarkerCluster(List<MapMarker> items) {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        this.items = items;
    }

    @Override
    public String getIdentifier() {
        List<String> identifiers = new ArrayList<>(items.size());
        for (MapMarker mapMarker : items) {
            identifiers.add(mapMarker.getIdentifier());
        }

        // Gives "cluster" followed by up to 16 child identifiers, each after an underscore, so
        // children a and b give cluster_a_b. Past 16, the hash of the whole identifier list is
        // appended, so the remaining children still affect the result while the string stays
        // bounded. The order of the children changes the result.
        StringBuilder identifierBuilder = new StringBuilder();
        identifierBuilder.append("cluster");

        for (int i = 0; i < Math.min(identifiers.size(), 16); i++) {
            String identifier = identifiers.get(i);
            identifierBuilder.append("_");
            identifierBuilder.append(identifier);
        }

        if (identifiers.size() > 16) {
            identifierBuilder.append("_hash_");
            identifierBuilder.append(identifiers.hashCode());
        }

        return identifierBuilder.toString();
    }

    @Override
    public String getMarkerGraphicTag() {
        // Each child tag is cut at its first "_fuel", deduplicated and sorted, so child order does
        // not matter: tags car_fuel_low, car_fuel_high and city give car_city_count_3.
        Set<String> resources = new HashSet<>();

        for (MapMarker mapMarker : items) {
            String tag = mapMarker.getMarkerGraphicTag();
            String resource = tag.split("_fuel")[0];
            resources.add(resource);
        }

        Object[] resourcesArray = resources.toArray();
        String[] resourcesArrayCast = Arrays.copyOf(resourcesArray, resourcesArray.length, String[].class);
        Arrays.sort(resourcesArrayCast);
        StringBuilder sb = new StringBuilder();
        for (String res : resourcesArrayCast) {
            sb.append(res);
            sb.append("_");
        }
        sb.append("count_");
        sb.append(items.size());

        return sb.toString();
    }

    @Override
    public MapMarkerGraphicProvider.MarkerGraphicBuilder getMarkerGraphicBuilder() {
        // The first child sets the look of the whole cluster; an empty list would throw here.
        MapMarker sample = items.get(0);

        MapMarkerGraphicProvider.MarkerGraphicBuilder builder = new MapMarkerGraphicProvider.MarkerGraphicBuilder();
        builder.addLayer(sample.getMarkerBackgroundClusterUrl());
        builder.addLayer(sample.getMarkerIconUrl());
        // The count badge is added only when the remote map configuration enables it.
        if (remoteConfig.getRemoteConfig().getMap().getClusterCount()) {
            builder.addCounterBadge(items.size());
        }
        return builder;
    }

    @Override
    public LatLng getPosition() {
        double sumLat = 0.0;
        double sumLon = 0.0;

        for (MapMarker mapMarker : items) {
            LatLng position = mapMarker.getPosition();
            sumLat += position.latitude;
            sumLon += position.longitude;
        }

        // Plain mean of the child coordinates, e.g. (10, 20) and (12, 24) give (11, 22).
        return new LatLng(sumLat / items.size(), sumLon / items.size());
    }

    /**
     * Zoom to fit all markers
     *
     * @return true since cluster always is clicked event consumed
     */
    @Override
    public boolean receiveClick() {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (MapMarker item : items) {
            boundsBuilder.include(item.getPosition());
        }

        LatLngBounds latLngBounds;
        try {
            // build() throws IllegalStateException when no point was included; the click is still
            // reported as consumed.
            latLngBounds = boundsBuilder.build();
        } catch (IllegalStateException e) {
            log.error(e);
            return true;
        }

        Activity activity = activityAccessor.getCurrentActivity();

        // Stays 0 when there is no current activity. Example: a 1080 by 2340 screen gives 2340 / 8
        // = 292 px on each side.
        int padding = 0;
        if (activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            //Padding from each side of map as a fraction of the larger screen side
            int percentage = 8;
            padding = Math.max(width, height) / percentage;
        }

        // Interact with map view
        CameraUpdate update = CameraUpdateFactory
                .newLatLngBounds(latLngBounds, padding);

        // The camera move is handed to the map screen through the bus, so this class holds no map
        // reference.
        bus.post(new MapFragment.EventRequestNavigation(update));

        return true;
    }

    @Override
    public boolean isSimilar(MapMarker mapMarker) {
        // Never similar, so the grid's two-way similarity check never merges a cluster with
        // another marker.
        return false;
    }
}
