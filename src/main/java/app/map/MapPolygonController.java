/*
 * Draws the service territories on a Google map and opens an info dialog when a restricted area is
 * tapped. update reads the territory list from the location provider and sorts every polygon into
 * positive, cutout, outline or restricted groups. It then adds map polygons layer by layer and
 * records each one in mapPolygons, so the next update can remove it first. Polygons drawn for a
 * territory carry that territory as their tag, which the click listener reads back. The injected
 * fields are filled in the constructor, so they are set before update can first run.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.ActivityAccessor;
import app.R;
import app.cardview.CardFragment;
import app.global.LocationDataProvider;
import app.calrenor.CalreNorManager;
import app.injection.ApplicationModule;
import app.model.PolygonViewModel;
import app.util.StringUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.sysarel.businesscomponents.territories.component.TerritoriesInfoDialog;
import com.sysarel.fleetapi.model.Territory;
import com.sysarel.fleetapi.model.TerritoryType;
import com.sysarel.lib_logger.WunderLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

public class MapPolygonController {
    private static final String DEFAULT_COLOR = "#000000";
    /**
     * Stroke width for outlines and restricted areas; Google Maps reads it in screen pixels.
     */
    private static final float TERRITORY_STROKE_WIDTH = 6f;
    /**
     * Alpha for the restricted-area fill and stroke, out of 255, which is about 25 percent
     * opacity.
     */
    private static final int NO_PARKING_AREA_ALPHA = 64;

    @Inject
    protected Context context;
    @Inject
    protected LocationDataProvider locationProvider;
    @Inject
    protected CalreNorManager calreNorManager;
    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected WunderLogger log;

    private final GoogleMap map;

    /**
     * Every polygon added in the last update. update removes them all before drawing again;
     * otherwise old overlays would stay on the map.
     */
    private final List<Polygon> mapPolygons = new ArrayList<>();
    private final Map<Polygon, Territory> polygonTerritoryMap = new HashMap<>();

    public MapPolygonController(GoogleMap map){
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        this.map = map;
    }

    public void update(){
        // Remove previous map overlays:
        for (Polygon polygon : mapPolygons) {
            polygon.remove();
        }
        mapPolygons.clear();

        // Create a map-independent drawing representation:
        List<Territory> territories = locationProvider.getTerritoryList();
        List<MapPolygon> polygonCutouts = new ArrayList<>();
        List<MapPolygon> polygonPositives = new ArrayList<>();
        List<MapPolygon> polygonRestricted = new ArrayList<>();
        List<MapPolygon> polygonOutlines = new ArrayList<>();
        for (Territory territory : territories) {
            for (com.sysarel.fleetapi.model.Polygon rawPolygon : territory.getPolygons()) {
                PolygonViewModel polygon = new PolygonViewModel(rawPolygon);
                // Clockwise polygons are inverted, so every polygon reaches the layers below with
                // the same winding, whatever winding the raw data had.
                if (polygon.isClockwise()) {
                    polygon.invert();
                }
                TerritoryType type = territory.getType();
                // DEFAULT polygons go to the outline list and to exactly one of the cutout or
                // positive lists, sharing one view model. NOPARKING and LOWSPEED go to the
                // restricted list, and any other type is not drawn.
                if (type == TerritoryType.DEFAULT) {
                    polygonOutlines.add(new MapPolygon(polygon, territory));
                    if (rawPolygon.isCutout()) {
                        polygonCutouts.add(new MapPolygon(polygon, territory));
                    } else {
                        polygonPositives.add(new MapPolygon(polygon, territory));
                    }
                } else if ((type == TerritoryType.NOPARKING) || (type == TerritoryType.LOWSPEED)) {
                    polygonRestricted.add(new MapPolygon(polygon, territory));
                }
            }
        }

        // The bottom layer is a world-covering shape filled with the overlay color, with each
        // positive area punched out as a hole. Everything outside the operating areas is shaded,
        // while the areas themselves stay clear.
        PolygonOptions bottomLayer = new PolygonOptions();
        bottomLayer.fillColor(context.getResources().getColor(R.color.map_overlay_fill));
        bottomLayer.strokeWidth(0f);
        applyOverlayBorders(bottomLayer);
        for (MapPolygon polygon : polygonPositives) {
            bottomLayer.addHole(polygon.polygon.getCoordinates());
        }
        if (bottomLayer.getPoints().size() > 0) {
            mapPolygons.add(map.addPolygon(bottomLayer));
        }

        // Cutouts are filled with the same overlay color as the bottom layer, so an area excluded
        // from a territory looks like the outside.
        for (MapPolygon polygon : polygonCutouts) {
            PolygonOptions overlay = new PolygonOptions();
            overlay.fillColor(context.getResources().getColor(R.color.map_overlay_fill));
            overlay.strokeWidth(0f);
            overlay.addAll(polygon.polygon.getCoordinates());
            if (overlay.getPoints().size() > 0) {
                Polygon addedPolygon = map.addPolygon(overlay);
                addedPolygon.setTag(polygon.territory);
                mapPolygons.add(addedPolygon);
            }
        }

        // Outlines set only a stroke, in the contour color, so they draw the border of every
        // DEFAULT polygon, positive or cutout, without filling it.
        for (MapPolygon polygon : polygonOutlines) {
            PolygonOptions outline = new PolygonOptions();
            outline.strokeColor(context.getResources().getColor(R.color.map_overlay_contour));
            outline.strokeWidth(TERRITORY_STROKE_WIDTH);
            outline.addAll(polygon.polygon.getCoordinates());
            if (outline.getPoints().size() > 0) {
                Polygon addedPolygon = map.addPolygon(outline);
                addedPolygon.setTag(polygon.territory);
                mapPolygons.add(addedPolygon);
            }
        }

        polygonTerritoryMap.clear();

        for (MapPolygon polygon : polygonRestricted) {
            PolygonOptions overlay = new PolygonOptions();

            String hexColor = polygon.territory.getColor();
            // A null, empty or lone "#" color falls back to black. Any other malformed string
            // still reaches Color.parseColor, which throws IllegalArgumentException.
            if (StringUtils.isNullOrEmpty(hexColor) || hexColor.equals("#")){
                hexColor = DEFAULT_COLOR;
            }

            int color = Color.parseColor(hexColor);
            // Keeps the territory's RGB and replaces its alpha. For example, "#FF0000" gives
            // argb(64, 255, 0, 0), a faint red used for both fill and border.
            int colorBg = Color.argb(NO_PARKING_AREA_ALPHA,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));

            overlay.fillColor(colorBg);
            overlay.strokeColor(colorBg);
            overlay.strokeWidth(TERRITORY_STROKE_WIDTH);

            overlay.addAll(polygon.polygon.getCoordinates());
            // Only restricted polygons are made clickable; the others keep the Maps default of not
            // clickable, so the listener below fires only for restricted areas.
            overlay.clickable(true);

            if (overlay.getPoints().size() > 0) {
                Polygon addedPolygon = this.map.addPolygon(overlay);
                addedPolygon.setTag(polygon.territory);
                mapPolygons.add(addedPolygon);
            }
        }

        // The map holds a single polygon click listener, so setting it on each update replaces the
        // previous one. A polygon without a Territory tag logs an error instead of opening a
        // dialog.
        map.setOnPolygonClickListener(polygon -> {
            Territory territory = (Territory) polygon.getTag();
            if (territory != null) {
                // The card panel is minimized while the dialog is shown, and the dialog's close
                // callback posts the matching reveal event.
                new CardFragment.EventMinimize().post();

                TerritoriesInfoDialog infoDialog = new TerritoriesInfoDialog(activityAccessor.getCurrentActivity());

                FrameLayout container = activityAccessor.getCurrentActivity().findViewById(android.R.id.content);
                container.addView(infoDialog);

                infoDialog.showInfoDialog(territory, () -> {
                    new CardFragment.EventReveal().post();
                    return Unit.INSTANCE;
                });
            } else {
                log.error("Unable to create parking message. Territory is null.");
            }
        });
    }

    /**
     * Builds a closed nine-point ring along the map's outer edge, kept 0.01 degrees inside the
     * poles and the 180th meridian; for example, the first corner is (89.99, -179.99). The extra
     * points at longitude 0 split the top and bottom sides, so each of those edges spans 179.99
     * degrees of longitude, under half the globe.
     */
    private void applyOverlayBorders(PolygonOptions overlay) {
        // Since holes in polygons cannot cover the whole span between +/-180 left/right borders,
        // we need a symmetric border region to include the whole map:
        ArrayList<LatLng> leftCorners = new ArrayList<>(9);

        // Distance kept from the poles and the +/-180 meridian:
        final float safetyDegree = 0.01f;

        leftCorners.add(new LatLng(90.0 - safetyDegree, -180.0 + safetyDegree)); // top-left
        leftCorners.add(new LatLng(0, -180.0 + safetyDegree)); // center-left
        leftCorners.add(new LatLng(-90.0 + safetyDegree, -180.0 + safetyDegree)); // bottom-left
        leftCorners.add(new LatLng(-90.0 + safetyDegree, 0)); // bottom-center
        leftCorners.add(new LatLng(-90.0 + safetyDegree, 180.0 - safetyDegree)); // bottom-right
        leftCorners.add(new LatLng(0, 180.0 - safetyDegree)); // center-right
        leftCorners.add(new LatLng(90.0 - safetyDegree, 180.0 - safetyDegree)); // top-right
        leftCorners.add(new LatLng(90.0 - safetyDegree, 0)); // top-center
        leftCorners.add(new LatLng(90.0 - safetyDegree, -180.0 + safetyDegree)); // top-left (close polygon)

        overlay.addAll(leftCorners);
    }

    // A drawable area together with the territory it belongs to.
    private static class MapPolygon {
        final PolygonViewModel polygon;
        final Territory territory;

        /**
         * Pairs a view model with its territory, so the territory can be set as the map polygon's
         * tag when it is drawn.
         */
        public MapPolygon(PolygonViewModel polygon, Territory territory){
            this.polygon = polygon;
            this.territory = territory;
        }
    }
}
