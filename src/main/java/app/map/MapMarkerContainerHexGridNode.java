/*
 * Collects the markers the hex grid assigns to one cell and turns them into what is drawn there:
 * nothing, the single marker, or a cluster that shares this node's list.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public class MapMarkerContainerHexGridNode {

    private final ArrayList<MapMarker> items = new ArrayList<>();
    private final MapMarkerContainerHexGrid.MapMarkerGridPosition gridPosition;

    public boolean forceSnapLocation;

    public MapMarkerContainerHexGridNode(MapMarkerContainerHexGrid.MapMarkerGridPosition gridPosition) {
        this.gridPosition = gridPosition;
    }

    public List<MapMarker> getMarkersToCluster() {
        return items;
    }

    public MapMarkerContainerHexGrid.MapMarkerGridPosition getGridPosition() {
        return gridPosition;
    }

    public void add(MapMarker marker) {
        items.add(marker);
    }

    public MapMarker getRepresentativeMarker(GoogleMap map) {
        List<MapMarker> markersToCluster = items;
        int size = markersToCluster.size();

        MapMarker representativeMarker = null;

        // One marker is returned as it is, while three become a cluster of three. Whichever is
        // returned has its display-position override cleared.
        if (size == 0) {
            return null;
        } else if (size == 1) {
            representativeMarker = markersToCluster.get(0);
        } else {
            representativeMarker = createClusterMarker(markersToCluster);
        }

        if (representativeMarker == null) {
            return null;
        }

        // If a custom display location was assigned reset
        representativeMarker.resetPositionOverride();

        return representativeMarker;
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    private MapMarkerCluster createClusterMarker(List<MapMarker> markersToCluster) {

        if (markersToCluster == null || markersToCluster.size() == 0) {
            return null;
        }

        // Passes the node's own list, not a copy, so a marker added later would also belong to the
        // cluster.
        return new MapMarkerCluster(items);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty node; the grid only calls it after checking
     * isEmpty.
     */
    public MapMarker getMarkertSample() throws IndexOutOfBoundsException {
        //gets marker like car or city from a node, since this is arbitrary the first element is used
        return items.get(0);
    }
}
