/*
 * Shows a Google map that switches between a zoomed-out view with city markers and a location
 * carousel, and a zoomed-in view with vehicle and point-of-interest markers, territory polygons
 * and a quick QR button. Lifecycle calls are forwarded to the MapView. Once onMapReady supplies
 * the GoogleMap, the marker and polygon controllers are created and the camera jumps to a default
 * position. Camera move callbacks track whether zoom is at or above 11 and run the close or far
 * transitions; vehicle fetches happen only while zoomed close and go through an InvocationLimiter.
 * Camera targets come from EventBus events, user position updates and carousel selections, and
 * each move is tagged with a CameraMoveType so user pans can be told apart from programmatic ones.
 */
package app.map;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.R;
import app.api.ApiAdapter;
import app.cardview.CardFragment;
import app.controller.PointsOfInterestController;
import app.controller.vehicle.VehicleController;
import app.dto.LocationDTO;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;
import app.handler.PermissionHandler;
import app.model.Reservation;
import app.permissions.Permission;
import app.util.InvocationLimiter;
import app.util.Util;
import app.vehicle.VehicleBase;
import app.vehicle.dto.VehicleDTO;
import app.view.OffsetAnimationView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.extension.LiveDataKt;
import com.sysarel.businesscomponents.territories.component.TerritoriesInfoDialog;
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel;
import com.sysarel.fleetapi.model.PointOfInterest;
import com.sysarel.fleetapi.model.Territory;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends Hilt_MapFragment implements OnMapReadyCallback, View.OnTouchListener, MapWidgetLocationCarousel.Listener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener
{
    /**
     * Fallback color resource for territories that have no usable color string.
     */
    private static final int DEFAULT_COLOR = R.color.primary;
    private static final float TERRITORY_STROKE_WIDTH = 6.0f;
    /**
     * Fill alpha out of 255 for territory polygons, about 25 percent opacity; the stroke stays
     * fully opaque.
     */
    private static final int TERRITORY_ALPHA = 64;
    /**
     * Zoom at or above this counts as close: 10.9 is far and 11.0 is close. A carousel click also
     * jumps to exactly this zoom, so a click always crosses into close mode.
     */
    private static final int ZOOM_CLOSE_THRESHOLD = 11;
    /**
     * Street-level zoom used whenever the auto positioner centers the camera on a target.
     */
    private static final int ZOOM_AUTO_POSITION = 17;

    /**
     * Static, so it is shared by every instance and outlives fragment recreation; once it is true,
     * user position updates stop recentring the camera.
     */
    private static boolean didInitMapPosition = false;

    @Inject
    protected Context context;
    @Inject
    protected WunderLogger log;
    @Inject
    protected EventBus bus;
    @Inject
    protected CurrentUserViewModel userViewModel;
    @Inject
    protected ApiAdapter api;
    @Inject
    protected LocationDataProvider locationProvider;
    @Inject
    protected VehicleController vehicleController;
    @Inject
    protected PointsOfInterestController pointsOfInterestController;
    @Inject
    protected CustomerConfiguration remoteConfig;

    @BindView(R.id.map)
    protected MapView mapView;
    @BindView(R.id.search_navigation)
    protected MapWidgetSearchNavigation searchNavigation;
    @BindView(R.id.location_picker)
    protected MapWidgetLocationCarousel locationPicker;
    @BindView(R.id.touch_detection_view)
    protected View touchDetectionView;
    @BindView(R.id.location_picker_container)
    protected OffsetAnimationView locationPickerContainer;

    @BindView(R.id.button_quick_qr)
    protected View buttonQuickQr;

    /**
     * Territory polygons currently drawn, kept so they can be removed before a redraw or on
     * logout.
     */
    private final List<Polygon> incentiveTerritoriesPolygons = new ArrayList<>();
    private Unbinder unbinder;
    private MapPolygonController polygonController;
    private TerritoriesViewModel viewModel;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private GoogleMap map;
    private MapMarkerController markerController;
    /**
     * Created in onCreateView; its action animates the camera toward targetAutoPosition.
     */
    private InvocationLimiter autoPositioner;
    /**
     * Created on the first refreshMarkers call made while zoomed close, then reused for every
     * later refresh.
     */
    private InvocationLimiter markerRefreshLimiter;
    /**
     * Pending auto-position target; a user touch sets it to null, after which the auto positioner
     * does nothing until a new target is set.
     */
    private LatLng targetAutoPosition;
    private float targetAutoBearing;
    /**
     * False until a camera move reports zoom at or above the threshold, so refreshMarkers does
     * nothing before that.
     */
    private boolean isZoomClose;
    /**
     * Cause of the latest camera movement, set by moveCamera and onTouch before the map reports
     * the move.
     */
    private CameraMoveType cameraMoveType;
    /**
     * Set in onMapReady; gates enableLocationUpdate and the first centering on the user's
     * position.
     */
    private boolean isMapReady = false;
    private boolean isLocationUpdateEnabled = false;
    /**
     * Last received points of interest, passed to the marker controller again when the map zooms
     * back in.
     */
    private Collection<PointOfInterest> pointsOfInterest;

    public boolean didLoadMap()
    {
        return (map != null);
    }

    public MapWidgetSearchNavigation getSearchNavigation()
    {
        return searchNavigation;
    }

    public void setButtonQuickQrButtonNearbyEnabled(boolean enabled)
    {
        // While zoomed out the button stays hidden whatever the flag says; when zoomed close it
        // follows the flag.
        if (isZoomClose) {
            buttonQuickQr.setVisibility(enabled ? View.VISIBLE : View.GONE);
        } else {
            buttonQuickQr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe methods receive events until onDestroy unregisters.
        // The vehicle update stream below uses throttleLatest to allow at most one refresh per
        // second, keeping the newest message, and is observed on the main thread because
        // refreshMarkers reads the map.
        bus.register(this);

        // Register to vehicle updates
        compositeDisposable.add(
                api
                        .onSelectedVehicleUpdate()
                        .throttleLatest(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(vehicleMessage -> refreshMarkers(), log::error)
        );

        // Initialize the territories data view model
        viewModel =
                new ViewModelProvider(this).get(TerritoriesViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    )
    {
        final View view = inflater.inflate(R.layout.map_fragment, container, false);
        // When the view is recreated, the previous bindings still exist, so the old MapView is
        // destroyed and unbound before the new views are bound.
        if (unbinder != null) {
            mapView.onDestroy();
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        // MapView must receive onCreate before getMapAsync; onMapReady then arrives
        // asynchronously.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // Touches on the overlay view mark camera moves as user-driven and cancel auto
        // positioning.
        touchDetectionView.setOnTouchListener(this);

        // Throttle position updates (auto centering), 666ms // 1.5Hz
        autoPositioner = new InvocationLimiter(() -> {
            // Check if we are ready to auto position; in case we are on the background...
            if (map != null && targetAutoPosition != null) {
                // Uses zoom 17, tilt 0 and the stored bearing, animated over 250 ms and tagged so
                // that onCameraMove does not treat it as a user pan.
                moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(targetAutoPosition, ZOOM_AUTO_POSITION, 0, targetAutoBearing)), CameraMoveType.BY_AUTO_POSITIONER, 250);
            }
        }, 666);

        buttonQuickQr.setOnClickListener(v -> {
            openQrCodeReader();
        });

        // Carousel selections are handled in onLocationSelected.
        locationPicker.setListener(this);
        // The offset is two thirds of the screen width, for example 0.666 × 1080 = 719 px. The
        // container starts at that offset without animation, the same position onMapZoomClose
        // moves it to.
        locationPickerContainer.setOffsetPosition(0, (int) (0.666f * Util.getScreenSize(requireActivity()).x));
        locationPickerContainer.moveToOffset(false);
        return view;
    }

    private void openQrCodeReader()
    {
        // Runs the lambda through the permission handler for the camera permission; it returns
        // Unit because the callback is a Kotlin function type.
        PermissionHandler.INSTANCE.requestPermission(Permission.Camera.INSTANCE, () -> {
            final SharedPreferences sharedPreferences = context.getSharedPreferences("spotcar_shared_prefs", Context.MODE_PRIVATE);

            // The first use routes to the intro screen. The flag is then written, so later uses
            // open the reader directly.
            if (getActivity() != null && sharedPreferences.getBoolean("qr.intro.shown", false)) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_panel).navigate(R.id.action_basePanelFragment_to_qrReaderFragment);
            } else {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_panel).navigate(R.id.action_basePanelFragment_to_qrIntroFragment);
            }

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("qr.intro.shown", true);
            // apply updates the in-memory value at once and writes to disk asynchronously.
            editor.apply();

            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // MapView needs each lifecycle call forwarded; the marker refresh that follows does
        // nothing while zoomed out.
        mapView.onResume();
        refreshMarkers();
    }

    @Override
    public void onPause()
    {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Unregisters this fragment from the bus and, if onMapReady created one, the marker
        // controller as well.
        bus.unregister(this);
        if (markerController != null) {
            bus.unregister(markerController);
        }
        if (unbinder != null) {
            // Destroys the MapView only while views are still bound; setting unbinder to null
            // keeps onCreateView from destroying it a second time.
            mapView.onDestroy();
            unbinder.unbind();
            unbinder = null;
        }
        // Disposes every RxJava subscription, including the vehicle update stream and any pending
        // vehicle and point-of-interest requests.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // Initializes Maps SDK factories such as CameraUpdateFactory before they are used.
        MapsInitializer.initialize(requireActivity());
        map = googleMap;
        isMapReady = true;
        // Hides the built-in my-location button; the location layer itself is enabled later by
        // enableLocationUpdate.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveListener(this);
        // Both controllers hold this GoogleMap and are recreated each time onMapReady runs.
        markerController = new MapMarkerController(map);
        polygonController = new MapPolygonController(map);
        polygonController.update();
        // Tries to enable the location layer now that isMapReady is true; every user position
        // update retries it if permission is still missing.
        enableLocationUpdate();
        // Jumps without animation, because moveCamera treats a zero duration as an instant move.
        moveToDefaultLocation();

        if (map != null) {
            // Clears everything drawn so far, so territories and incentive polygons are drawn
            // again right after.
            map.clear();
            // Call it here to update new lat/lng maps of territories
            // in case that data is requested
            polygonController.update();
            // Incentive territories that arrived before the map was ready were skipped.
            drawIncentiveTerritories();
            // Tapping an empty part of the map minimizes the card.
            map.setOnMapClickListener(lng -> new CardFragment.EventMinimize().post());
        }

        // Does nothing until zoomed close. The points-of-interest request runs every time, and its
        // result is cached for later.
        refreshMarkers();
        requestPointsOfInterest();

        // Only polygons that drawPolygon tagged with a Territory open the info dialog; all other
        // polygons are ignored.
        map.setOnPolygonClickListener(polygon -> {
            if (polygon.getTag() instanceof Territory) {
                new CardFragment.EventMinimize().post();
                // The dialog view is added on top of the activity's content frame; its close
                // callback reveals the card again.
                TerritoriesInfoDialog territoriesInfo = new TerritoriesInfoDialog(requireActivity());
                ((FrameLayout) requireActivity().findViewById(android.R.id.content)).addView(territoriesInfo);
                territoriesInfo.showInfoDialog((Territory) polygon.getTag(), () -> {
                    new CardFragment.EventReveal().post();
                    return Unit.INSTANCE;
                });
            }
        });
    }

    private void drawPolygon(GoogleMap googleMap, List<LatLng> list, Territory territory)
    {
        // clickable(true) is needed for the polygon click listener set in onMapReady to fire.
        Polygon polygon = googleMap.addPolygon(
                new PolygonOptions()
                        .clickable(true)
                        .addAll(list)
        );

        polygon.setTag(territory);

        stylePolygon(polygon, territory);
        incentiveTerritoriesPolygons.add(polygon);
    }

    private void stylePolygon(Polygon polygon, Territory territory)
    {
        // A missing territory (key not found in the territory map), a null color or a bare "#"
        // falls back to the default color. Any other string goes to Color.parseColor, which throws
        // on a malformed value.
        if (territory == null || territory.getColor() == null || territory.getColor().equals("#")) {
            setPolygonColor(getResources().getColor(DEFAULT_COLOR), polygon);
        } else {
            setPolygonColor(territory.getColor(), polygon);
        }
    }

    private void setPolygonColor(int color, Polygon polygon)
    {
        // Keeps the RGB values and replaces the alpha; for example 0xFFFF0000 gives a fill of
        // 0x40FF0000, while the stroke keeps the full color.
        int opacityColor = Color.argb(TERRITORY_ALPHA, Color.red(color), Color.green(color), Color.blue(color));
        polygon.setStrokeWidth(TERRITORY_STROKE_WIDTH);
        polygon.setStrokeColor(color);
        polygon.setFillColor(opacityColor);
    }

    private void setPolygonColor(String color, Polygon polygon)
    {
        // Accepts strings such as "#FF0000" or "#80FF0000"; any alpha in the string applies to the
        // stroke but is replaced by 64 in the fill.
        int strokingColor = Color.parseColor(color);
        int fillingColor = Color.parseColor(color);
        int fillingColorOpacity = Color.argb(TERRITORY_ALPHA, Color.red(fillingColor), Color.green(fillingColor), Color.blue(fillingColor));
        polygon.setStrokeWidth(TERRITORY_STROKE_WIDTH);
        polygon.setStrokeColor(strokingColor);
        polygon.setFillColor(fillingColorOpacity);
    }

    private void refreshMarkers()
    {
        // Skip if not relevant
        if (!isZoomClose) {
            return;
        }

        // The limiter is built once, on the first call made while zoomed close. Its action reads
        // the visible region when it runs, not when the refresh was requested.
        if (markerRefreshLimiter == null) {
            markerRefreshLimiter = new InvocationLimiter(() -> {
                if (!didLoadMap()) {
                    log.error("Skipping loading cars; map not loaded yet.");
                    return;
                }
                log.debug("Loading cars");
                Reservation activeReservation = userViewModel.getCurrentReservation();
                // The active reservation's car id, or null when there is no reservation, is passed
                // to the vehicle query together with the visible bounds.
                Long activeVehicleId = (activeReservation != null ? Long.valueOf(activeReservation.getCarId()) : null);
                LatLngBounds boundingBox = map.getProjection().getVisibleRegion().latLngBounds;
                compositeDisposable.add(vehicleController
                        .getVehicles(boundingBox, activeVehicleId)
                        .subscribe(this::receiveMarkers, log::error)
                );
            }, 100);
        }

        markerRefreshLimiter.invoke();
    }

    private void receiveMarkers(Collection<VehicleDTO> vehicles)
    {
        // Results that arrive after the map or controller is gone, and null collections, are
        // dropped.
        if (markerController != null && map != null && vehicles != null) {
            markerController.update(map, vehicles);
        }
    }

    private void requestPointsOfInterest()
    {
        compositeDisposable.add(
                pointsOfInterestController.getPointsOfInterest()
                        .subscribe(
                                this::setPointOfInterest,
                                e -> log.error(e.toString())
                        )
        );
    }

    private void setPointOfInterest(Collection<PointOfInterest> pointsOfInterest)
    {
        // Cached even when it cannot be drawn yet, so onMapZoomClose can apply it later.
        this.pointsOfInterest = pointsOfInterest;

        if (markerController != null && map != null && pointsOfInterest != null) {
            markerController.updatePointsOfInterest(map, pointsOfInterest);
        }
    }

    public void setVisibleArea(int top, int bottom)
    {
        if (map == null) {
            log.error("Setting visible area aborted; map not initialized yet!");
            return;
        }
        // Padding moves the map's center into the band between top and bottom; running auto
        // positioning again centers the pending target within that band.
        map.setPadding(0, top, 0, bottom);
        autoPosition();
    }

    @Override
    public void onCameraIdle()
    {
        // Close the card while zoomed out
        if (!isZoomClose) {
            // Posted on every idle while zoomed out, not only when the zoom first crosses the
            // threshold.
            new CardFragment.EventClose().post();
        }

        // Refresh markers if necessary (e.g. another zoom level)
        refreshMarkers();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Any touch on the overlay marks the following camera moves as user-driven and drops the
        // pending auto-position target.
        cameraMoveType = CameraMoveType.BY_USER;
        resetAutoPosition();
        // Returning false leaves the event unconsumed, so it still reaches the map below.
        return false;
    }

    @Override
    public void onCameraMove()
    {
        final boolean wasZoomClose = isZoomClose;
        final CameraPosition cameraPosition = map.getCameraPosition();
        // Recomputed on every move, but the transitions run only when the value changes; for
        // example, zooming from 10.5 to 11.2 calls onMapZoomClose once.
        isZoomClose = cameraPosition.zoom >= ZOOM_CLOSE_THRESHOLD;
        if (wasZoomClose != isZoomClose) {
            if (isZoomClose) {
                onMapZoomClose();
            } else {
                onMapZoomFar();
            }
        }

        // Keep the location carousel in sync while the user pans the zoomed-out map
        if (locationPicker != null && !isZoomClose && cameraMoveType == CameraMoveType.BY_USER) {
            // Programmatic moves set a different CameraMoveType in moveCamera, so they never drive
            // the carousel selection.
            locationPicker.selectClosestLocation(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
    }

    private void onMapZoomClose()
    {
        // Markers switch to cars and points of interest, and the cached points of interest are
        // passed to the controller again.
        markerController.update(map, MapMarkerController.FLAG_DISPLAY_CARS | MapMarkerController.FLAG_DISPLAY_POINTS_OF_INTEREST);
        setPointOfInterest(pointsOfInterest);
        locationPickerContainer.moveToOffset(true);
        // The quick QR button appears only when both remote config flags, prominent button and
        // enabled, are true.
        if (remoteConfig.getRemoteConfig().getQrScanner().getProminentButton() && remoteConfig.getRemoteConfig().getQrScanner().getEnabled()) {
            buttonQuickQr.setVisibility(View.VISIBLE);
        }

        // If the user has a current vehicle, it is shown on the card.
        userViewModel.getCurrentVehicle(vehicle -> {
            if (vehicle != null) {
                new CardFragment.EventShowVehicle(vehicle).post();
            }
        });
    }

    private void onMapZoomFar()
    {
        // Only city markers are shown while zoomed out.
        markerController.update(map, MapMarkerController.FLAG_DISPLAY_CITIES);
        // The carousel is revealed and the QR button hidden only when the carousel has enough
        // content; otherwise both stay as they are.
        if (locationPicker.isContainingEnoughContentToShow()) {
            locationPickerContainer.moveToOrigin(true);
            buttonQuickQr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationSelected(LocationDTO location, MapWidgetLocationCarousel.SelectionType type)
    {
        // Only user clicks and scrolls move the camera; every other selection type is ignored.
        if (type != MapWidgetLocationCarousel.SelectionType.BY_USER_INPUT_CLICK && type != MapWidgetLocationCarousel.SelectionType.BY_USER_INPUT_SCROLL) {
            return;
        }

        // A click zooms to 11, exactly the close threshold, so the map switches to close mode; a
        // scroll keeps the current zoom and only pans. The map must already be ready.
        moveCamera(
                CameraUpdateFactory.newLatLngZoom(location.getPosition(), type == MapWidgetLocationCarousel.SelectionType.BY_USER_INPUT_CLICK ? ZOOM_CLOSE_THRESHOLD : map.getCameraPosition().zoom),
                CameraMoveType.BY_LOCATION_SELECTION,
                500
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActiveReservation(ReservationDataProvider.ReservationActiveUpdateEvent e)
    {
        refreshMarkers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLocationData(LocationDataProvider.EventLocationUpdate e)
    {
        // Show or hide all available vehicles based on the map's zoom level
        refreshMarkers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChanged(CurrentUserViewModel.EventActiveUserChanged e)
    {
        // Markers refresh for the new user. If a signed-in user has a current vehicle, the card
        // shows it and didInitMapPosition is set, so later position updates don't recenter the
        // camera.
        refreshMarkers();

        // Load current vehicle
        if (e.model.getCurrentUser() != null) {
            e.model.getCurrentVehicle(vehicle -> {
                if (vehicle != null) {
                    new CardFragment.EventShowVehicle(vehicle).post();
                    didInitMapPosition = true;
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTerritoryData(LocationDataProvider.EventTerritoryUpdate e)
    {
        // Territory updates that arrive before onMapReady are skipped; onMapReady updates the
        // polygons itself.
        if (polygonController != null) {
            polygonController.update();
        }
    }

    /**
     * Bus event asking the map to center on a vehicle or on the user's position.
     */
    public static class EventRequestPosition
    {
        private VehicleBase vehicleBase;
        private LocationDataProvider provider;
        private boolean resetRotation;

        /**
         * Vehicle requests leave resetRotation false, so the current bearing is kept.
         */
        public EventRequestPosition(VehicleBase vehicleBase)
        {
            this.vehicleBase = vehicleBase;
        }

        public EventRequestPosition(LocationDataProvider provider, boolean resetRotation)
        {
            this.provider = provider;
            this.resetRotation = resetRotation;
        }

        /**
         * The vehicle position takes priority, then the provider's user position. It returns null
         * when neither was given, in which case setAutoPosition only stores the bearing.
         */
        public LatLng getLocation()
        {
            if (vehicleBase != null) {
                return vehicleBase.getPosition();
            } else if (provider != null) {
                return provider.getUserPosition();
            }
            return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestPosition(EventRequestPosition e)
    {
        // The bearing is the map's current bearing unless a rotation reset is requested or the map
        // is not ready, in which case it is 0 (north up); for example, a vehicle request while the
        // map is at 45° keeps 45°.
        setAutoPosition(e.getLocation(), (map != null && !e.resetRotation ? map.getCameraPosition().bearing : 0));
    }

    /**
     * Bus event carrying a ready-made camera update, which is animated over 500 ms.
     */
    public static class EventRequestNavigation
    {
        private final CameraUpdate destination;

        public EventRequestNavigation(CameraUpdate destination)
        {
            this.destination = destination;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestNavigation(EventRequestNavigation e)
    {
        // The map must be ready, because moveCamera uses it directly.
        moveCamera(e.destination, CameraMoveType.BY_EXTERNAL_EVENT, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPositionUpdate(LocationDataProvider.EventUserPositionUpdate e)
    {
        // Each update retries enabling the location layer, so the layer starts once permission has
        // been granted.
        enableLocationUpdate();

        // Wait until we actually received the position
        if (didInitMapPosition || !isMapReady || e.position == null || userViewModel.isReservationActive()) {
            return;
        }

        // Bring camera to position
        setAutoPosition(e.position, targetAutoBearing);
        // Set after the first centering, so later position updates no longer move the camera.
        didInitMapPosition = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(UserDataProvider.UserLogInEvent e)
    {
        if (e.user() != null) {
            // Requests the territory coordinates. The observer below redraws whenever a distinct
            // value arrives, and it is bound to the fragment's lifecycle.
            viewModel.getPolygonCoordinates();

            // Subscribe on territories and incentives
            LiveDataKt
                    .getDistinct(viewModel.getPolygonCoordinatesLiveData())
                    .observe(this, pairResource -> drawIncentiveTerritories());
        }
    }

    /**
     * Draws the incentive territories last loaded, replacing the ones drawn before. Data that
     * arrives before the map is ready is drawn by onMapReady.
     */
    private void drawIncentiveTerritories()
    {
        // Each pair maps a territory key (first) to that territory's outline points (second); the
        // key looks up the territory used for styling and tagging.
        final var pairResource = viewModel.getPolygonCoordinatesLiveData().getValue();
        if ((map != null) && (pairResource != null) && (pairResource.getData() != null) &&
                (viewModel.getTerritoryMap() != null)) {
            // Removes the polygons drawn so far from the map before the new set is drawn.
            clearIncentiveTerritories();

            for (Pair pair : (pairResource.getData())) {
                drawPolygon(map,
                        (List<LatLng>) pair.getSecond(),
                        viewModel.getTerritoryMap().get(pair.getFirst()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(UserDataProvider.UserLogOutEvent e)
    {
        // Polygons are removed from the map and then from the list; all subscriptions, including
        // the vehicle update stream, are disposed and the card is closed.
        clearIncentiveTerritories();
        incentiveTerritoriesPolygons.clear();
        compositeDisposable.clear();
        new CardFragment.EventClose().post();
    }

    private void clearIncentiveTerritories()
    {
        for (Polygon p : incentiveTerritoriesPolygons) {
            p.remove();
        }
    }

    private void moveCamera(CameraUpdate destination, CameraMoveType type, int animationDurationMilliseconds)
    {
        // The cause is recorded before moving, so onCameraMove sees the cause of this move. The
        // map must be set; a positive duration animates, and zero or less jumps.
        cameraMoveType = type;
        if (animationDurationMilliseconds > 0) {
            map.animateCamera(destination, animationDurationMilliseconds, null);
        } else {
            map.moveCamera(destination);
        }
    }

    private void enableLocationUpdate()
    {
        // Returns early if updates are already enabled, the map is not ready, the fragment is
        // detached from its activity, or neither fine nor coarse location permission is granted;
        // either permission is enough.
        if ((isLocationUpdateEnabled) ||
                (!isMapReady) ||
                (getActivity() == null) ||
                !((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                        (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))) {
            return;
        }

        // The flag ensures the location layer and the path controller are set up only once per
        // fragment.
        isLocationUpdateEnabled = true;
        map.setMyLocationEnabled(true);
        // The path controller is created with the user position known at this moment.
        new MapPathController(map, locationProvider.getUserPosition()).updatePathOnVehicleUpdate();
    }

    private void moveToDefaultLocation()
    {
        // The default zoom is read from a string resource and parsed as a float; a non-numeric
        // value throws NumberFormatException.
        final float defaultZoomLevel = Float.parseFloat(context.getResources().getString(R.string.config_map_territory_default_zoom));
        moveCamera(
                CameraUpdateFactory.newLatLngZoom(locationProvider.getDefaultPosition(), defaultZoomLevel),
                CameraMoveType.BY_DEFAULT_LOCATION,
                0
        );
    }

    private void setAutoPosition(LatLng target, float bearing)
    {
        // The bearing is stored even for a null target; a null target keeps the previous target
        // and starts no move.
        targetAutoBearing = bearing;
        if (target == null) {
            return;
        }

        targetAutoPosition = target;
        autoPositioner.invoke();
    }

    private void autoPosition()
    {
        // Replays the pending target and is used after padding changes; it does nothing once a
        // touch has cleared the target.
        setAutoPosition(targetAutoPosition, targetAutoBearing);
    }

    private void resetAutoPosition()
    {
        targetAutoPosition = null;
    }

    /**
     * Cause of a camera move; only BY_USER lets camera moves change the carousel selection.
     */
    private enum CameraMoveType
    {
        BY_USER,
        BY_EXTERNAL_EVENT,
        BY_DEFAULT_LOCATION,
        BY_AUTO_POSITIONER,
        BY_LOCATION_SELECTION
    }
}
