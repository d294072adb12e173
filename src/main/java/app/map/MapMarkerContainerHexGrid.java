/*
 * Groups markers by screen position on a hexagonal grid whose odd rows are shifted by half a cell.
 * On each update, every marker goes into the first node that is empty or holds a similar marker,
 * trying nodes in the order a spiral stepper yields positions from the marker's own cell. Each
 * non-empty node then yields its single marker or a cluster. Cell size comes from dp resources and
 * is converted to pixels once. The grid origin is the screen point of the first marker ever added
 * and is kept for all later updates.
 */
package app.map;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import app.R;
import app.injection.ApplicationModule;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapMarkerContainerHexGrid extends MapMarkerContainerSimple {

    /**
     * Cell size in pixels, from dp resources times screen density; e.g. 40 dp at density 2.0 gives
     * 80 px, and the cast drops any fraction.
     */
    final int _cellWidth, _cellHeight;
    final float _overstepThreshold;

    private Point _gridReferencePosition;

    @Inject
    protected Context context;

    public MapMarkerContainerHexGrid() {
        super();

        ApplicationModule.getAggregatorEntryPoint().inject(this);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Read marker grid size in dp and transform into px to compensate for differences in screen dpi
        _cellWidth = (int) (context.getResources().getInteger(R.integer.config_map_marker_cell_width) * metrics.density);
        _cellHeight = (int) (context.getResources().getInteger(R.integer.config_map_marker_cell_height) * metrics.density);

        // Parsed from a string resource; a non-numeric value makes the constructor throw
        // NumberFormatException.
        _overstepThreshold = Float.parseFloat(context.getResources().getString(R.string.config_map_marker_overstep_threshold));
    }

    @Override
    protected List<MapMarker> onCreateMarkerDisplayList(List<MapMarker> markerListOriginal, GoogleMap map) {

        // Keyed by getHash and rebuilt on every call, so grouping never carries over between
        // updates.
        SparseArray<MapMarkerContainerHexGridNode> nodeList = new SparseArray<>();

        for (MapMarker mapMarker : markerListOriginal) {
            addMarker(mapMarker, map, nodeList);
        }

        List<MapMarker> markerListDisplay = new ArrayList<>(nodeList.size());
        for (int i = 0; i < nodeList.size(); i++) {
            final int key = nodeList.keyAt(i);
            MapMarkerContainerHexGridNode node = nodeList.get(key);
            final MapMarker marker = node.getRepresentativeMarker(map);
            // Nodes created for positions that rejected a marker stay empty and yield null, so
            // they are skipped.
            if (marker != null)
                markerListDisplay.add(marker);
        }

        return markerListDisplay;
    }

    public void addMarker(MapMarker mapMarker, GoogleMap map, SparseArray<MapMarkerContainerHexGridNode> nodeList) {
        LatLng coordinate = mapMarker.getPosition();

        // Set once per container; every later update measures cells from this same screen point.
        if (_gridReferencePosition == null) {
            _gridReferencePosition = map.getProjection().toScreenLocation(coordinate);
        }

        MapMarkerGridPosition initialPosition = new MapMarkerGridPosition(map, coordinate, getGridReferencePosition());

        MapMarkerContainerHexGridSpiralStepper spiralStepper = new MapMarkerContainerHexGridSpiralStepper(initialPosition);

        // Tries up to 256 candidate positions; a marker that no node accepts among them is left
        // out of the display list.
        int maxIteration = 16 * 16;
        for (int i = 0; i < maxIteration; i++) {

            MapMarkerGridPosition nextPosition = spiralStepper.stepAndGetNextNodeInSpiral();
            final int hash = nextPosition.getHash();

            MapMarkerContainerHexGridNode node = nodeList.get(hash);
            if (node == null) {
                node = new MapMarkerContainerHexGridNode(nextPosition);
                nodeList.put(hash, node);
            }

            if (canAddToNode(mapMarker, map, node)) {
                node.add(mapMarker);
                node.forceSnapLocation = false;
                break;
            }
        }
    }


    private boolean canAddToNode(MapMarker mapMarker, GoogleMap map, MapMarkerContainerHexGridNode node) {
        // An empty node accepts any marker. Above zoom 20 an occupied node accepts nothing, so
        // each marker keeps its own cell. Otherwise both markers must report each other as
        // similar.
        if (node.isEmpty()) {
            return true;
        }

        CameraPosition cameraPosition = map.getCameraPosition();
        float zoom = cameraPosition.zoom;

        if (zoom > 20) {
            // Disable clustering
            return false;
        }

        MapMarker markerSample = node.getMarkertSample();
        if (mapMarker.isSimilar(markerSample) && markerSample.isSimilar(mapMarker)) {
            return true;
        }

        return false;
    }

    public Point getGridReferencePosition() {
        return _gridReferencePosition;
    }

    @SuppressWarnings("WeakerAccess")
    public class MapMarkerGridPosition {

        public int x, y = 0;

        public MapMarkerGridPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public MapMarkerGridPosition(GoogleMap map, LatLng coordinate, Point gridReferencePosition) {
            if (coordinate != null) {
                Point screenPosition = map.getProjection().toScreenLocation(coordinate);
                Point adjustedPosition = new Point();
                adjustedPosition.x = screenPosition.x - gridReferencePosition.x;
                adjustedPosition.y = screenPosition.y - gridReferencePosition.y;

                // Example with 80 by 60 px cells: offset (150, 70) gives row 70 / 60 = 1, which is
                // odd, so x becomes 150 + 40 = 190 and the column is 190 / 80 = 2. Division
                // truncates toward zero, so offsets from -59 to 59 all fall in row 0.
                this.y = adjustedPosition.y / _cellHeight;

                if (isOdd(this.y)) {
                    adjustedPosition.x += _cellWidth / 2;
                }
                this.x = adjustedPosition.x / _cellWidth;
            }
        }

        public MapMarkerGridPosition getMovedPosition(int xOffset, int yOffset) {

            if (yOffset != 0) {
                // An odd row change flips the stagger, so x shifts by one to follow it: from (2,
                // 1) a move of (0, 1) lands on (1, 2), and from (2, 2) it lands on (3, 3).
                if (isOdd(yOffset)) {
                    xOffset += isOdd(this.y) ? -1 : 1;
                }
            }
            return new MapMarkerGridPosition(this.x + xOffset, this.y + yOffset);
        }

        public Point getScreenPositionOnMapSnappedToCellCenter() {
            Point startOffset = getGridReferencePosition();

            Point screenPosition = new Point();
            screenPosition.y = this.y * _cellHeight + startOffset.y;
            screenPosition.x = this.x * _cellWidth + startOffset.x;

            // Takes back the half-cell shift that the constructor adds for odd rows.
            if (isOdd(y)) {
                screenPosition.x -= (_cellWidth / 2);
            }
            return screenPosition;
        }

        public LatLng getLocationOnMapSnappedToCellCenter(GoogleMap map) {
            return map.getProjection().fromScreenLocation(getScreenPositionOnMapSnappedToCellCenter());
        }

        public Integer getHash() {
            // Packs the cell into one int key: (3, -2) gives 53 + 48 * 1000 = 48053. Keys stay
            // distinct while x + 50 stays within 0 to 999.
            return this.x + 50 + (this.y + 50) * 1000;
        }

        private boolean isOdd(int value) {
            // Masking the low bit treats negative odd values such as -1 as odd too.
            return (value & 1) > 0;
        }
    }
}
