/*
 * Map overlay widget with three buttons. Locate asks for a move to the user's position, nearby
 * opens the nearby list, and reader opens the QR flow behind a camera permission request. Views
 * are bound in onFinishInflate, unbound on detach and bound again if the widget is reattached.
 * While attached, the widget listens on the event bus for user position updates. These switch the
 * locate button on or off and trigger one automatic locate on the first update.
 */
package app.map;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.navigation.Navigation;

import app.R;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.handler.PermissionHandler;
import app.permissions.Permission;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.customcomponents.extension.ViewKt;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapWidgetSearchNavigation extends Hilt_MapWidgetSearchNavigation {
    @Inject
    protected CustomerConfiguration remoteConfig;
    @Inject
    protected LocationDataProvider locationProvider;
    @Inject
    protected EventBus bus;
    @Inject
    protected TrackingManager trackingManager;
    @Inject
    protected ReservationDataProvider reservationDataProvider;
    @Inject
    protected AnalyticsWrapper analytics;

    @BindView(R.id.nav_button_locate)
    protected View navButtonLocate;
    @BindView(R.id.nav_button_nearby)
    protected View navButtonNearby;
    @BindView(R.id.nav_button_reader)
    protected View navButtonReader;
    @BindView(R.id.nav_button_background)
    protected View navButtonBackground;

    private Unbinder unbinder;
    /**
     * Set by the first position update and never reset, so the automatic locate happens once per
     * widget instance, not once per attach.
     */
    private boolean didReceiveUserPositionUpdate = false;

    public MapWidgetSearchNavigation(Context context) {
        this(context, null);
    }

    public MapWidgetSearchNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disabling dims the button to half opacity and removes the click listener so taps do nothing.
     * Enabling restores full opacity and installs a fresh listener.
     */
    private void setNavButtonLocateEnabled(boolean enabled){
        if (enabled){
            navButtonLocate.setAlpha(1f);
            navButtonLocate.setOnClickListener(v -> {
                analytics.trackLocateButton();
                trackingManager.trackUiRelocateButton();
                locate();
            });
        } else {
            navButtonLocate.setAlpha(0.5f);
            navButtonLocate.setOnClickListener(null);
        }
    }

    public void setNavButtonNearbyEnabled(boolean enabled){
        navButtonNearby.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavButtonReaderEnabled(boolean enabled) {
        navButtonReader.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void locate(){
        // Posts a position request on the bus that carries the location provider; any subscriber
        // to MapFragment.EventRequestPosition handles it.
        bus.post(new MapFragment.EventRequestPosition(locationProvider, true));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first, since every line below touches a bound view.
        this.unbinder = ButterKnife.bind(this);

        // Give button backgrounds a color tint, so they change with the current theme:
        int paintBackground = getContext().getResources().getColor(R.color.background_primary);
        // SRC_ATOP paints the theme color over the drawable while keeping its shape and
        // transparency.
        navButtonBackground.getBackground().setColorFilter(paintBackground, PorterDuff.Mode.SRC_ATOP);

        // Enable/disable the locate button depending on whether we have a user position:
        setNavButtonLocateEnabled(locationProvider.getUserPosition() != null);

        navButtonNearby.setOnClickListener(b ->{
            Navigation.findNavController(ViewKt.getActivity(this), R.id.nav_host_fragment_panel)
                    .navigate(R.id.action_basePanelFragment_to_nearbyFragment);
        });

        navButtonReader.setOnClickListener(b -> {
            // The configuration is read again on each tap, so if the QR scanner is switched off
            // after inflation, a tap does nothing.
            if (remoteConfig.getRemoteConfig().getQrScanner().getEnabled()) {
                openQrCodeReader();
            }
        });

        // Show the nearby and reader buttons only when enabled and without an active reservation:
        setNavButtonNearbyEnabled(!reservationDataProvider.hasActiveReservation() &&
                remoteConfig.getRemoteConfig().getMap().getNearbyList());
        // Both visibilities are computed once here; a later reservation or configuration change
        // only shows if someone calls the public setters.
        setNavButtonReaderEnabled(!reservationDataProvider.hasActiveReservation() &&
                remoteConfig.getRemoteConfig().getQrScanner().getEnabled());
    }

    private void openQrCodeReader() {
        Activity activity = ViewKt.getActivity(this);

        PermissionHandler.INSTANCE.requestPermission(
                Permission.Camera.INSTANCE,
                () -> {
                    final String QR_INTRO_SHOWN = "qr.intro.shown";

                    SharedPreferences prefs = activity.getSharedPreferences("spotcar_shared_prefs", Activity.MODE_PRIVATE);

                    boolean introShown = prefs.getBoolean(QR_INTRO_SHOWN, false);

                    // Until the flag is stored, the intro screen is shown; once it is stored,
                    // later runs go straight to the reader.
                    if (introShown) {
                        Navigation.findNavController(activity, R.id.nav_host_fragment_panel)
                                .navigate(R.id.action_basePanelFragment_to_qrReaderFragment);
                    } else {
                        Navigation.findNavController(activity, R.id.nav_host_fragment_panel)
                                .navigate(R.id.action_basePanelFragment_to_qrIntroFragment);
                    }

                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    // The flag is written after either navigation and saved in the background by
                    // apply, so the intro is skipped from then on.
                    prefsEditor.putBoolean(QR_INTRO_SHOWN, true);
                    prefsEditor.apply();
                    // Kotlin function types need a return value, so the Java lambda returns Unit.
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // onDetachedFromWindow leaves the unbinder as Unbinder.EMPTY with the views null, and
        // reattaching rebinds them. On the first attach the unbinder from onFinishInflate is kept,
        // so views are not bound twice.
        if (unbinder == Unbinder.EMPTY) {
            unbinder = ButterKnife.bind(this);
        }

        // Paired with the unregister in onDetachedFromWindow. EventBus rejects registering the
        // same subscriber twice, so the two calls must stay balanced.
        bus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistering before unbinding stops position events from reaching a widget whose views
        // are about to become null.
        bus.unregister(this);

        // After unbind the bound views are null until the view is attached again, which
        // rebinds them since onFinishInflate does not run again.
        unbinder.unbind();
        unbinder = Unbinder.EMPTY;
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where the button views may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPositionUpdate(LocationDataProvider.EventUserPositionUpdate e){
        setNavButtonLocateEnabled(locationProvider.getUserPosition() != null);

        // In case we haven't positioned the map to the user's current position before,
        // do it as soon as we have the first position update from the user:
        if (!didReceiveUserPositionUpdate){
            didReceiveUserPositionUpdate = true;
            locate();
        }
    }
}
