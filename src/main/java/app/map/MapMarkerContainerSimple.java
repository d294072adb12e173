/*
 * Keeps the list of markers shown on the map and moves it to a new state on each update. Markers
 * are gathered through a listener and passed through onCreateMarkerDisplayList, which subclasses
 * override to cluster them. The result is matched against the current list: vanished markers fade
 * out, and kept ones are synced from their old instances. Fades run as 33 ms ticks on the main
 * thread via a handler, and clicks on native markers are routed to the marker that wraps them.
 */
package app.map;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapMarkerContainerSimple {

    private List<MapMarker> markerListDisplay = new ArrayList<>();

    private final Handler animationUpdateHandler = new Handler(Looper.getMainLooper());

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener the gathered list stays empty, so every displayed marker starts fading
     * out.
     */
    public final synchronized void update(GoogleMap map) {

        ArrayList<MapMarker> markerListOriginal = new ArrayList<>();
        // Invoke the listener's method to gather all relevant markers, so they can be submitted
        // to onCreateMarkerDisplayList where they would be transformed if necessary.
        if (listener != null) {
            listener.onGatherMarkers(markerListOriginal);
        }

        List<MapMarker> markerListNext = onCreateMarkerDisplayList(markerListOriginal, map);

        // Copy all MapMarker objects which are no longer referenced, so they can get animated for fading out
        for (MapMarker currMarker : markerListDisplay) {
            // indexOf relies on MapMarker.equals; on a match the new instance replaces the old
            // one.
            int idx = markerListNext.indexOf(currMarker);
            if (idx < 0) {
                // Appended to the next list so it stays displayed until its fade-out reaches
                // PENDING_DELETION.
                markerListNext.add(currMarker);
                currMarker.progressDisappearance(0);
            } else {
                MapMarker nextMarker = markerListNext.get(idx);
                nextMarker.sync(currMarker);
                nextMarker.progressAppearance(0);

            }
        }

        // Update the native Marker objects of all markers contained to display.
        for (MapMarker mapMarker : markerListNext) {
            if (mapMarker.getMarker() == null) {
                if(mapMarker instanceof MapMarkerCar) {
                    mapMarker.addMarker(map, mapMarker.getIdentifier());
                }
                else {
                    mapMarker.addMarker(map, null);
                }
            } else {
                mapMarker.updateMarker();
            }
        }

        markerListDisplay = markerListNext;

        updateMarkerAppearance();
    }

    private synchronized void updateMarkerAppearance() {
        // Walks backward so that remove(i) does not shift entries still to be visited.
        for (int i = markerListDisplay.size() - 1; i >= 0; i--) {
            MapMarker marker = markerListDisplay.get(i);

            MapMarker.AppearanceProgressState progressState = marker.getAppearanceState();

            boolean scheduleUpdate = false;
            switch (progressState) {
                case APPEARING:
                    marker.progressAppearance(0.0333F);
                    scheduleUpdate = true;
                    break;
                case DISAPPEARING:
                    marker.progressDisappearance(0.0333F);
                    scheduleUpdate = true;
                    break;
                case PENDING_DELETION:
                    markerListDisplay.remove(i);
                    marker.removeMarker();
                    break;
                default:
                    break;
            }

            if (scheduleUpdate) {
                // request next tick
                animationUpdateHandler.removeCallbacksAndMessages(null);
                animationUpdateHandler.postDelayed(this::updateMarkerAppearance, 33);
            }
        }
    }

    public boolean receiveClick(Marker marker) {
        MapMarker mapMarker = null;
        for (MapMarker currMarker : markerListDisplay) {
            // If several entries wrap the same native marker, the last one wins. With no match,
            // false is returned and the map applies its default click behaviour.
            if (currMarker.getMarker() != null && currMarker.getMarker().equals(marker)) {
                mapMarker = currMarker;
            }
        }
        return !(mapMarker == null) && mapMarker.receiveClick();
    }

    protected List<MapMarker> onCreateMarkerDisplayList(List<MapMarker> markerListOriginal, GoogleMap map) {
        return markerListOriginal;
    }

    public interface Listener {
        void onGatherMarkers(List<MapMarker> markerList);
    }
}
