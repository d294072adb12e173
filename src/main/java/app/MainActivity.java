/*
 * Hosts the main map screen: a map fragment, a card fragment and a panel fragment, wired together
 * through injected providers and an EventBus. onCreate builds the fragments and registers layout,
 * payment and back-press callbacks, and onResume then does the per-resume setup, skipping it once
 * after a payment result. The first posted onUiReady after creation does one-time setup, and later
 * ones only resume location updates and tracking. Layout changes of the root and card views keep
 * the map's visible area in line with the card and turn root height changes into keyboard events.
 * A main-thread handler refreshes the current user every 7 seconds while the activity is resumed.
 */
package app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.api.wunder.StripeCardPaymentRegistration;
import app.cardview.CardFragment;
import app.cardview.CardViewControllerCarFree;
import app.communication.requests.UserRequest;
import app.communication.responses.UserResponse;
import app.controller.ServiceNotificationHandler;
import app.controller.vehicle.VehicleController;
import app.extension.UserKt;
import app.features.WebFeature;
import app.fragment.BasePanelFragmentDirections;
import app.fragment.IntroFragment;
import app.global.CurrentUserViewModel;
import app.global.DeeplinkManager;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;
import app.handler.CheckpointHandler;
import app.handler.PaymentHandler;
import app.handler.PermissionHandler;
import app.handler.TrackingHandler;
import app.handler.VerificationHandler;
import app.map.MapFragment;
import app.map.MapMarkerGraphicProvider;
import app.map.MapWidgetSearchNavigation;
import app.model.UserAccount;
import app.panelview.PanelFragment;
import app.permissions.Permission;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TraceableScreen;
import app.tracking.TrackingManager;
import app.util.InvocationLimiter;
import app.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;
import com.sysarel.customcomponents.extension.ActivityKt;
import com.sysarel.customcomponents.notificationbanner.FleetBanner;
import com.sysarel.fleetanalytics.implementation.internal.AnalyticsPermissionAction;
import com.sysarel.fleetanalytics.implementation.internal.FirebaseAnalytics;
import com.sysarel.fleetanalytics.implementation.internal.PermissionAction;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.common.FleetError;
import com.sysarel.fleetapi.model.CheckpointTrigger;
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.payment.googlepay.GooglePayPayment;
import com.sysarel.payment.payfort.PayfortPayment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends Hilt_MainActivity implements TraceableScreen {

    /**
     * Static, so every MainActivity instance feeds the same stream. Being a PublishSubject, it
     * gives a subscriber only the events emitted after it subscribes. Its only source here is the
     * two limiters below, called from onLayoutChanged.
     */
    public static final PublishSubject<KeyboardEventType> KEYBOARD_VISIBILITY = PublishSubject.create();
    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected TopBarView.TopbarAccessor topbarAccessor;
    @Inject
    protected LocationDataProvider locationProvider;
    @Inject
    protected VehicleController vehicleController;
    @Inject
    protected EventBus bus;
    @Inject
    protected FleetAPI fleetAPI;
    @Inject
    protected WunderLogger log;
    @Inject
    protected TrackingHandler trackingHandler;
    @Inject
    protected AnalyticsWrapper analytics;
    @Inject
    protected TrackingManager trackingManager;
    @Inject
    protected CurrentUserViewModel userViewModel;
    @Inject
    protected PushNotificationWrapper pushNotification;
    @Inject
    protected DeeplinkManager deeplinkManager;
    @Inject
    protected ReservationDataProvider reservationDataProvider;
    @Inject
    protected UserDataProvider userDataProvider;
    @Inject
    protected ServiceNotificationHandler serviceNotificationHandler;
    @Inject
    protected CustomerConfiguration remoteConfig;
    @Inject
    protected WebFeature webFeature;
    @Inject
    protected SharedPreferences sharedPreferences;
    @Inject
    protected PayPalHandler payPalHandler;
    @Inject
    protected WunderAnalytics wunderAnalytics;

    /**
     * Bound to the main looper, so the periodic user refresh runs on the UI thread. onPause drops
     * every pending callback on it, which stops the refresh loop.
     */
    private final Handler refreshUserHandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.root)
    protected View root;

    @BindView(R.id.placeholder_card)
    protected View cardView;

    private CardFragment cardFragment;
    private PanelFragment panelFragment;
    private MapFragment mapFragment;

    /**
     * Holds the first nonzero measured root height, taken as the keyboard-hidden height. A zero
     * reading leaves it at 0 so the next layout pass tries again.
     */
    private int initialRootHeight = 0;
    private int currentRootHeight = 0;

    /**
     * True only until the first onResume, which hands that value to onUiReady so the one-time
     * setup runs exactly once.
     */
    private boolean isResumeOnCreate = true;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The appear and disappear limiters differ only in the number passed, 300 against 0. Each one
     * emits its own KeyboardEventType on KEYBOARD_VISIBILITY.
     */
    private final InvocationLimiter keyboardEventAppearLimiter = new InvocationLimiter(() -> KEYBOARD_VISIBILITY.onNext(KeyboardEventType.APPEARED), 300);
    private final InvocationLimiter keyboardEventDisappearLimiter = new InvocationLimiter(() -> KEYBOARD_VISIBILITY.onNext(KeyboardEventType.DISAPPEARED), 0);
    /**
     * One listener instance is shared by root and cardView, so either view's layout pass runs
     * onLayoutChanged.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
            onLayoutChanged(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

    /**
     * Last card height passed to the map, so setVisibleArea is called only when that height
     * changes.
     */
    private int oldMapBottom;
    /**
     * Set only for the length of onEventClosePanel, and read by the back-press callback and
     * onUiReady when they reset the top bar.
     */
    private boolean preserveTopBar = false;

    private Unbinder unbinder;
    /**
     * Location id last sent as a push segment. It starts at 0, so a user whose location id is 0
     * never triggers sendOneSignalTag.
     */
    private int locationId;
    private Thread trackAppGotActiveThread;
    private Observer<FleetError> liveDataObserver;
    /**
     * Set when a payment intent or payment activity result arrives, so the next onResume skips its
     * setup block once and clears the flag.
     */
    private boolean isPaymentActive;

    /**
     * Runs at construction, before onCreate, so the permission handler is set up before any
     * lifecycle callback can request a permission.
     */
    public MainActivity() {
        PermissionHandler.INSTANCE.initPermissionManager(this);
    }

    /**
     * Resets the main top bar to its default style and buttons unless the caller asks to keep its
     * current state. When preserveTopBar is true, nothing changes.
     */
    public static void setupTopBar(TopBarView topbar, boolean preserveTopBar) {
        if (!preserveTopBar) {
            topbar.setBarStyle(TopBarView.BarStyle.PRIMARY);
            topbar.setButtonLeft(TopBarView.ButtonType.OPEN_MENU);
            topbar.setButtonRight(TopBarView.ButtonType.CALL_SERVICE);
            topbar.setLogoEnabled(true);
        }
    }

    /**
     * Order matters: setContentView must come first so the map nav host exists for getMapFragment
     * and ButterKnife can bind root and cardView. Only then are the layout listeners attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fresh card and panel fragments are made on every create, including recreation, and
        // replace whatever the placeholders held.
        cardFragment = new CardFragment();
        panelFragment = new PanelFragment();
        mapFragment = getMapFragment();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.placeholder_card, cardFragment);
        transaction.replace(R.id.placeholder_panel, panelFragment);
        // commit is asynchronous, so the fragments are not attached yet when onCreate returns.
        // onUiReady, posted from onResume, runs after that.
        transaction.commit();

        payPalHandler.init(this);

        // A non-null unbinder is what isUiReady checks, so the layout and card-controller handlers
        // do nothing before this line or after onDestroy.
        unbinder = ButterKnife.bind(this);
        root.addOnLayoutChangeListener(layoutChangeListener);
        cardView.addOnLayoutChangeListener(layoutChangeListener);

        wunderAnalytics.addService(new FirebaseAnalytics(com.google.firebase.analytics.FirebaseAnalytics.getInstance(this)));

        // Only an exact "SUCCESS" status shows the success banner. A null status or any other
        // value shows the error banner.
        liveDataObserver = e -> {
            if (e.getStatus() != null && e.getStatus().equals("SUCCESS")) {
                ActivityKt.showNotificationBanner(this,
                        getWindow().getDecorView().findViewById(android.R.id.content),
                        getResources().getString(R.string.payfort_payment_banner_title_success),
                        getResources().getString(R.string.payfort_payment_banner_message_success));
            } else {
                ActivityKt.showNotificationBanner(this,
                        getWindow().getDecorView().findViewById(android.R.id.content),
                        getResources().getString(R.string.payfort_payment_banner_title_fail),
                        getResources().getString(R.string.payfort_payment_banner_message_fail), FleetBanner.BannerType.Error.INSTANCE);
            }
        };

        // observeForever is not tied to a lifecycle, so this observer stays registered until
        // onDestroy removes it.
        PaymentHandler.INSTANCE.getNotificationLiveData().observeForever(liveDataObserver);

        // Back handling goes through these steps in order, stopping at the first that consumes the
        // event: reset the top bar, navigate up in the panel nav host of the current activity, let
        // the panel fragment go back, let the card fragment go back, and finally finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Optional.ofNullable(MainActivity.this.topbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN))
                        .ifPresent(topbar -> setupTopBar(topbar, preserveTopBar));

                // The current activity comes from the accessor and can be null, for example before
                // onResume sets it. In that case panel navigation is skipped.
                AppCompatActivity activity = MainActivity.this.activityAccessor.getCurrentActivity();
                if (activity != null) {
                    NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                    if (navController.navigateUp()) {
                        return;
                    }
                }

                if (panelFragment.back()) return;

                if (cardFragment.back()) return;

                MainActivity.this.finish();
            }
        });

        // Both paths end with the same UserDataUpdateEvent on the bus. A null user makes
        // refreshSingleUser fetch the current user by id, and a non-null user is converted and
        // posted at once.
        VerificationHandler.INSTANCE.setOnUserRefreshed(user -> {
            if (user == null) {
                refreshSingleUser(userDataProvider.getCurrentUser().getUserId());

            } else {
                bus.post(new UserDataProvider.UserDataUpdateEvent(UserKt.toUserAccount(user)));
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the refresh loop on every resume, payment resumes included. onPause cancels it,
        // so only one loop is pending per resume.
        beginRefreshingUserPeriodically();

        if (!isPaymentActive) {
            // Copied to a local before the field is reset below, because the posted lambda runs
            // later and would otherwise always see false.
            boolean isResumeOnCreate = this.isResumeOnCreate;
            activityAccessor.setCurrentActivity(this);
            trackingManager.enable();
            enablePushNotification();
            trackUiScreen();
            bus.register(this);
            requestNotifications();
            locationProvider.updateTerritories();
            // Posting to root defers onUiReady until after the current layout pass, when the
            // fragments committed in onCreate are attached.
            root.post(() -> onUiReady(isResumeOnCreate));

            this.isResumeOnCreate = false;

            checkGooglePlayServiceAvailability();

            fetchRemoteConfig();
        } else {
            // A resume caused by a payment result skips registration, tracking and notifications
            // and only consumes the flag. The next resume runs the full setup again.
            isPaymentActive = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only a payment intent matching the given package marks a payment resume. Other new
        // intents are ignored and do not replace getIntent().
        if (payPalHandler.isPayPalIntent(intent, "com.zipp.android")) {
            isPaymentActive = true;
            setIntent(intent);
        }
    }

    /**
     * Frees the image caches of Glide and the map marker bitmaps. They are recreated as they are
     * next needed.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Glide.get(this).clearMemory();
        MapMarkerGraphicProvider.clearBitmaps();
    }

    /**
     * Expects the first child of the map nav host's child fragment manager to be a MapFragment.
     * Any other layout is logged and gives null, which onLayoutChanged and
     * onEventCardControllerChanged check before use.
     */
    private MapFragment getMapFragment() {
        Fragment mapNavigationFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_map);
        if (mapNavigationFragment != null) {
            List<Fragment> listOfPanelFragments = mapNavigationFragment.getChildFragmentManager().getFragments();
            if (!listOfPanelFragments.isEmpty() && listOfPanelFragments.get(0) instanceof MapFragment) {
                return (MapFragment) listOfPanelFragments.get(0);
            } else {
                log.error("MapFragment not found within the navigation fragment");
            }
        } else {
            log.error("Couldn't find 'nav_host_fragment_map' FragmentContainerView");
        }
        return null;
    }

    /**
     * A failed fetch is only logged, and a successful one needs no extra step here. Both callbacks
     * return null to satisfy their function types.
     */
    private void fetchRemoteConfig() {
        remoteConfig.fetchRemoteConfig(e -> {
            log.error("Failed to fetch remote config from the backend.\n" + e.getMessage());
            return null;
        }, config -> null);
    }

    private void checkGooglePlayServiceAvailability() {
        // Google Play Service availability check
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        int statusCode = googleApiAvailability.isGooglePlayServicesAvailable(this);

        // A user-resolvable status posts a system notification that lets the user fix Google Play
        // services. Any other failure shows the error text in a long toast.
        if (statusCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(statusCode)) {

                googleApiAvailability.showErrorNotification(this, statusCode);

            } else {
                Toast.makeText(this, googleApiAvailability.getErrorString(statusCode), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses rather than disables position updates, so onUiReady can resume them. onDestroy
        // disables them fully.
        setPositionUpdateEnabled(false, true);
        bus.unregister(this);
        // Passing null removes every pending callback and message, which ends the 7-second refresh
        // loop.
        refreshUserHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        locationProvider.destroy();

        if (unbinder != null) {
            cardView.removeOnLayoutChangeListener(layoutChangeListener);
            unbinder.unbind();
            unbinder = null;
        }
        cardFragment = null;
        // Stops a tracking thread that is still waiting for a position. An interrupt during its
        // sleep makes it return without recording.
        if (trackAppGotActiveThread != null) {
            trackAppGotActiveThread.interrupt();
        }
        setPositionUpdateEnabled(false, false);
        Util.clearDataCache(this);
        Glide.get(this).clearMemory();
        compositeDisposable.clear();

        // Matches observeForever in onCreate. Without it the static LiveData would keep this
        // destroyed activity referenced.
        PaymentHandler.INSTANCE.getNotificationLiveData().removeObserver(liveDataObserver);
        PaymentHandler.INSTANCE.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed on by request code alone. The permissions and grant
        // results are not forwarded.
        VerificationHandler.INSTANCE.onRequestPermissions(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The verification handler sees every activity result before the request-specific handling
        // below.
        VerificationHandler.INSTANCE.onActivityResult(requestCode, resultCode, data);

        // Request code 50001 is Stripe card setup.
        switch (requestCode) {
            case WebFeature.REQUEST_CODE_WEB_UPLOAD:
                webFeature.invokeWebUploadCallback(data);
                break;

            // Both payment results set isPaymentActive, so the onResume that follows this result
            // skips its full setup.
            case GooglePayPayment.LOAD_PAYMENT_DATA_REQUEST_CODE:
                isPaymentActive = true;
                GooglePayPayment.Companion.setStatus(new GooglePayPayment.Status(data, resultCode));
                break;
            case PayfortPayment.REQUEST_CODE:
                isPaymentActive = true;
                // The callback shows the failure banner, built like the failure branch of
                // liveDataObserver.
                PayfortPayment.Companion.setStatus(new PayfortPayment.Status(data, resultCode), () -> {
                    ActivityKt.showNotificationBanner(this,
                            getWindow().getDecorView().findViewById(android.R.id.content),
                            getResources().getString(R.string.payfort_payment_banner_title_fail),
                            getResources().getString(R.string.payfort_payment_banner_message_fail), FleetBanner.BannerType.Error.INSTANCE);
                    return Unit.INSTANCE;
                });
                break;
            case 50001:
                new StripeCardPaymentRegistration.StripeSetupIntentEvent(requestCode, data).post();
                // After posting the setup event, the result is also handed straight to the first
                // child of the panel nav host.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_panel);
                if (fragment != null) {
                    fragment.getChildFragmentManager().getFragments().get(0).onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    private void onUiReady(boolean isOnStart) {
        // isOnStart is true only for the first resume after creation. That run sets up the top
        // bar, card controller, tutorial, vehicle, location permission, reservation and checkpoint
        // observers. Later runs only resume position updates and record the resume.
        if (isOnStart) {
            Optional.ofNullable(topbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN))
                    .ifPresent(topbar -> setupTopBar(topbar, preserveTopBar));
            onEventCardControllerChanged(new CardFragment.EventCardControllerChanged(cardFragment, null, null));
            IntroFragment.triggerAutoTutorial(this, remoteConfig.getRemoteConfig().getApp().getIntro());
            setupCurrentVehicle();
            // Both outcomes record the permission result and start the lifecycle tracking thread.
            // Only a grant enables position updates here, through the non-resumed path.
            PermissionHandler.INSTANCE.requestPermission(Permission.Location.INSTANCE, () -> {
                wunderAnalytics.record(new PermissionAction(new AnalyticsPermissionAction.Location(true)));
                analytics.trackGPSPermission();
                trackingManager.trackPermissionGPSGranted();
                setPositionUpdatesEnabled(false);
                trackAppGotActive(isOnStart);
                return Unit.INSTANCE;
            }, () -> {
                wunderAnalytics.record(new PermissionAction(new AnalyticsPermissionAction.Location(false)));
                analytics.trackGPSPermission(false);
                trackingManager.trackPermissionGPSDenied();
                trackAppGotActive(isOnStart);
                return Unit.INSTANCE;
            });

            compositeDisposable.add(reservationDataProvider.getReservationStatusChangeObserver()
                    .subscribe(isReservationRunning -> {
                        // The expiry snackbar shows only when the reservation stopped without a
                        // running trip and without a cancellation. For example, a timed-out
                        // reservation shows it, while a cancelled one does not.
                        if (!isReservationRunning && !reservationDataProvider.isTripRunning() && !reservationDataProvider.isReservationCancelled()) {
                            reservationDataProvider.showReservationExpiredSnackbar(root);
                        }
                    }, e -> log.error(e)));

            // Once the checkpoints are loaded, the app-started checkpoint, if one is returned,
            // opens the checkpoint screen in the panel nav host with that survey.
            CheckpointHandler.INSTANCE.init(fleetAPI, list -> {
                CheckpointHandler.INSTANCE.getCheckpoint(CheckpointTrigger.APP_STARTED, survey -> {
                    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_panel);
                    navController.navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToInAppCheckpointFragment(survey));
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });

        } else {
            setPositionUpdatesEnabled(true);
            trackAppGotActive(/* isOnStart = */ false);
            trackingManager.trackAppResumed();
        }

        // Runs on every onUiReady, both first and later ones, after the branch-specific setup.
        deeplinkManager.processDeeplink();

        // First start gives (true, false), which enables updates. Later resumes give (true, true),
        // which resumes them.
        setPositionUpdateEnabled(true, !isOnStart);
    }

    /**
     * True from ButterKnife binding in onCreate until onDestroy clears the unbinder.
     */
    private boolean isUiReady() {
        return unbinder != null;
    }

    /**
     * With no current reservation the card is closed first. A stored vehicle id then loads that
     * vehicle and shows it on the card, and load errors are only logged.
     */
    private void setupCurrentVehicle() {
        if (userViewModel.getCurrentReservation() == null) {
            new CardFragment.EventClose().post();
        }

        if (activityAccessor.vehicleId == null) {
            return;
        }

        compositeDisposable.add(vehicleController.getVehicleById(activityAccessor.vehicleId).subscribe(
                dto -> new CardFragment.EventShowVehicle(dto).post(),
                e -> log.error(e)
        ));
    }

    /**
     * The service notification is shown only to an authorized user who is not in the middle of
     * registration.
     */
    private void requestNotifications() {
        if (userViewModel.isUserAuthorized() && !userViewModel.isInRegistrationProcess()) {
            serviceNotificationHandler.showServiceNotification(this);
        }
    }

    /**
     * Maps the two flags to four provider calls: (true, true) resumes, (true, false) enables,
     * (false, true) pauses and (false, false) disables updates.
     */
    protected void setPositionUpdateEnabled(boolean enabled, boolean resume) {
        if (enabled) {
            setPositionUpdatesEnabled(resume);
        } else {
            setPositionUpdatesDisabled(resume);
        }
    }

    private void setPositionUpdatesEnabled(boolean resumed) {
        if (resumed) {
            locationProvider.setPositionUpdateResumed(this);
        } else {
            locationProvider.setPositionUpdateEnabled(this);
        }
    }

    private void setPositionUpdatesDisabled(boolean paused) {
        if (paused) {
            locationProvider.setPositionUpdatePaused(this);
        } else {
            locationProvider.setPositionUpdateDisabled(this);
        }
    }

    /**
     * Runs on a new background thread that polls every 5 seconds until a user position exists,
     * then records the lifecycle event with that position. Without a position the thread keeps
     * polling until a newer call or onDestroy interrupts it.
     */
    private void trackAppGotActive(boolean isInForeground) {
        // Only one tracking thread runs at a time, so a newer call interrupts the previous one
        // first.
        if (trackAppGotActiveThread != null) {
            trackAppGotActiveThread.interrupt();
        }
        trackAppGotActiveThread = new Thread(() -> {
            boolean locationAvailable;
            do {
                locationAvailable = locationProvider.isUserPositionAvailable();

                if (!locationAvailable) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } while (!locationAvailable);

            // Runs on the background thread, only after a position is available.
            analytics.setUserId();

            LatLng currentPosition = locationProvider.getUserPosition();
            trackingHandler.trackAppLifecycle(isInForeground, currentPosition, trackingManager);
        });
        trackAppGotActiveThread.start();
    }

    /**
     * Both values are sent as strings built with String.valueOf, so a null zip code becomes the
     * text "null".
     */
    private void sendOneSignalTag(UserAccount userAccount) {
        pushNotification.addSegment(new Pair<>("locationId", String.valueOf(userAccount.getLocationId())));
        pushNotification.addSegment(new Pair<>("zipCode", String.valueOf(userAccount.getZipCodeOfDefaultAddress())));
    }

    /**
     * The runnable posts itself again after each run. It runs once immediately and then every 7000
     * ms until onPause clears the handler.
     */
    private void beginRefreshingUserPeriodically() {
        Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Refresh user data
                UserAccount currentUser = userViewModel.getCurrentUser();
                if (currentUser != null) {
                    new UserRequest().requestUserDetail(currentUser);
                    // Segments are sent only when the location id changes. For example, ids of 0,
                    // 12, 12 and then 15 send tags twice, for 12 and for 15.
                    if (locationId != currentUser.getLocationId()) {
                        locationId = currentUser.getLocationId();
                        sendOneSignalTag(currentUser);
                    }
                }
                refreshUserHandler.postDelayed(this, 7000);
            }
        };
        // Start the initial runnable task by posting through the handler
        refreshUserHandler.post(refreshRunnable);
    }

    /**
     * Fetches the user by id and posts the converted account, the same event the non-null path of
     * onUserRefreshed posts.
     */
    private void refreshSingleUser(int userID) {
        compositeDisposable.add(fleetAPI.user.getUser(userID).subscribe(user -> {
            bus.post(new UserDataProvider.UserDataUpdateEvent(UserKt.toUserAccount(user)));
        }));
    }

    private void onLayoutChanged(int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout callbacks can arrive before binding or after onDestroy, when cardFragment is
        // null.
        if (!isUiReady()) {
            return;
        }
        // This runs before the unchanged-bounds check, so a card height change still updates the
        // map even when the view reporting the layout kept its bounds.
        int bottomMapBorder = cardFragment.getHeightWithoutHeader();
        if (oldMapBottom != bottomMapBorder) {
            if (mapFragment != null) {
                mapFragment.setVisibleArea(0, bottomMapBorder);
            }
            oldMapBottom = bottomMapBorder;
        }

        // Layout passes that keep the same bounds cannot change the root height, so the keyboard
        // check ends here for them.
        if (left == oldLeft && right == oldRight &&
                top == oldTop && bottom == oldBottom) {
            return;
        }

        int rootHeight = root.getMeasuredHeight();

        if (initialRootHeight == 0) {
            initialRootHeight = rootHeight;
        }

        // The check needs a known initial height and a positive current height, and reacts only to
        // a change since the last reading. A repeated value is ignored.
        if (initialRootHeight <= 0 || rootHeight <= 0 || currentRootHeight == rootHeight) {
            return;
        }

        currentRootHeight = rootHeight;

        // For example, with an initial height of 1920, a drop to 1100 emits APPEARED and a return
        // to 1920 emits DISAPPEARED. Any height other than the initial one counts as the keyboard
        // being shown.
        if (initialRootHeight == rootHeight) {
            keyboardEventDisappearLimiter.invoke();
        } else {
            keyboardEventAppearLimiter.invoke();
        }
    }

    private void enablePushNotification() {
        // A missing opt-in key counts as opted in, so push is registered unless the preference was
        // stored as false.
        if (sharedPreferences.getBoolean("push_opt_in", true)) {
            pushNotification.addPushNotification(this, PushNotificationWrapper.PushConfig.ONE_SIGNAL, log);
            pushNotification.addPushNotification(this, PushNotificationWrapper.PushConfig.BRAZE,  log);
        }
    }

    /**
     * Also called directly from onUiReady with a null controller, besides arriving through the
     * bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCardControllerChanged(CardFragment.EventCardControllerChanged e) {
        if (!isUiReady()) {
            return;
        }

        boolean qrScannerEnabled = remoteConfig.getRemoteConfig().getQrScanner().getEnabled();
        boolean prominentQrScannerButtonEnabled = remoteConfig.getRemoteConfig().getQrScanner().getProminentButton();
        boolean navButtonNearbyDefaultState = remoteConfig.getRemoteConfig().getMap().getNearbyList();
        MapWidgetSearchNavigation searchNavigation = Optional.ofNullable(mapFragment)
                .map(MapFragment::getSearchNavigation)
                .orElse(null);

        if (searchNavigation != null) {
            // With a null controller, or the car-free controller class, no reservation is assumed.
            // The nearby and reader buttons are then allowed, subject to remote config.
            boolean isNoReservation = e.controller == null || CardViewControllerCarFree.class.equals(e.controller);
            searchNavigation.setNavButtonNearbyEnabled(isNoReservation && navButtonNearbyDefaultState);
            searchNavigation.setNavButtonReaderEnabled(isNoReservation && !prominentQrScannerButtonEnabled && qrScannerEnabled);

            // The quick QR button needs a null controller, so the car-free controller does not
            // enable it. It also needs the prominent and enabled QR flags. For example, a null
            // controller with both flags true enables the quick button and disables the reader
            // button.
            mapFragment.setButtonQuickQrButtonNearbyEnabled(e.controller == null && prominentQrScannerButtonEnabled && qrScannerEnabled);
        }
    }

    /**
     * Runs the same back-press chain as the system back button, through the dispatcher callback
     * registered in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNavigateBack(EventNavigateBack e) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClosePanel(PanelFragment.EventClose e) {
        // The flag is set only around this synchronous setupTopBar call and then reset, so later
        // back presses reset the top bar again.
        preserveTopBar = e.preserveTopbar;
        Optional.ofNullable(topbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN))
                .ifPresent(topbar -> setupTopBar(topbar, preserveTopBar));
        preserveTopBar = false;
    }

    /**
     * Without a threadMode this runs on the posting thread. Only a successful response that
     * completed registration is tracked, and it adds a segment with the current epoch
     * milliseconds.
     */
    @Subscribe
    public void onUserResponse(UserResponse response) {
        if (response.didSucceed() && response.didRegister) {
            trackingManager.trackEndRegistration();
            pushNotification.addSegment(new Pair<>("registrationTimestamp", String.valueOf(Calendar.getInstance().getTimeInMillis())));
            analytics.trackEndRegistration();
        }
    }

    /**
     * Called on every full onResume, recording the map screen with both tracking services.
     */
    @Override
    public void trackUiScreen() {
        analytics.trackScreen("Map");
        trackingManager.trackUiScreen(ScreenIdentifier.MAP);
    }

    public enum KeyboardEventType {
        APPEARED, DISAPPEARED
    }

    /**
     * Posted to request back navigation. onEventNavigateBack handles it by running the activity's
     * back-press chain.
     */
    public static class EventNavigateBack extends AppEvent {
        public boolean preserveTopbar = false;

        public EventNavigateBack() {
        }

        public EventNavigateBack(boolean preserveTopbar) {
            this.preserveTopbar = preserveTopbar;
        }
    }
}
