/*
 * Tracks the signed-in user, that user's current reservation and the reserved vehicle, and
 * publishes changes as Update objects. Changes are driven by EventBus events. A login sets API
 * credentials and caches the user; that loads the reservation named by the user, which in turn
 * loads the vehicle by the reservation's car id. A logout wipes the local database and the caches.
 * The current reservation id is also kept in shared preferences, and the comparison and the
 * after-rental flow read it from there. Subscribers see updates through a 500 ms throttled stream.
 */
package app.global;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ActivityAccessor;
import app.R;
import app.api.ApiAdapter;
import app.cardview.CardFragment;
import app.common.FleetLocalConfig;
import app.communication.requests.CarReservationHandlingRequest;
import app.communication.responses.CarReservationHandlingResponse;
import app.controller.ReservationController;
import app.controller.vehicle.VehicleController;
import app.fragment.BasePanelFragmentDirections;
import app.handler.AfterRentalNavigationHandler;
import app.handler.CheckpointHandler;
import app.injection.ApplicationModule;
import app.model.Reservation;
import app.model.UserAccount;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.vehicle.VehicleBase;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.fleetapi.configuration.Credential;
import com.sysarel.fleetapi.model.CheckpointSurvey;
import com.sysarel.fleetapi.model.CheckpointTrigger;
import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.repository.reservation.LatLng;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("CodeBlock2Expr")
public class CurrentUserViewModel {
    /**
     * Zero means "none", both in preferences and in method arguments, so a reservation or vehicle
     * with id 0 can never be tracked.
     */
    private static final long NO_RESERVATION = 0;
    private static final long NO_VEHICLE = 0;

    /* Event posted on the bus whenever the active user changes. */
    public static class EventActiveUserChanged {
        public final CurrentUserViewModel model;

        public EventActiveUserChanged(CurrentUserViewModel model) {
            this.model = model;
        }
    }

    /** The holder for user viewmodel events */
    public class Update {
        /**
         * Update holds no data itself: each getter reads the model's cached fields at call time,
         * so an Update read later shows later state, not the state at posting time.
         */
        public UserAccount getCurrentUser() {
            return cachedCurrentUser;
        }

        public Reservation getCurrentReservation() {
            return cachedCurrentReservation;
        }

        public VehicleBase getCurrentVehicle() {
            return cachedCurrentVehicleBase;
        }

        /**
         * True only when both the reservation and its vehicle are cached; it stays false while the
         * vehicle fetch is still running.
         */
        public boolean hasActiveReservation() {
            return cachedCurrentReservation != null && cachedCurrentVehicleBase != null;
        }
    }

    @Inject
    protected FleetLocalConfig localConfig;

    @Inject
    protected CustomerConfiguration remoteConfig;

    @Inject
    protected AnalyticsWrapper analytics;

    @Inject
    protected WunderLogger log;

    @Inject
    protected Context context;

    @Inject
    protected EventBus bus;

    @Inject
    protected ApiAdapter api;

    @Inject
    protected ActivityAccessor activityAccessor;

    @Inject
    protected ReservationController reservationController;

    @Inject
    protected VehicleController vehicleController;

    @Inject
    protected ReservationDataProvider reservationDataProvider;

    @Inject
    protected LocationDataProvider locationDataProvider;

    @Inject
    protected UserDataProvider userDataProvider;

    @Inject
    protected TopBarView.TopbarAccessor topbarAccessor;

    private Disposable vehicleObserver;
    private final BehaviorSubject<Update> onUpdate = BehaviorSubject.create();
    /**
     * Delivers at most one Update per 500 ms window, namely the last one posted in it. For
     * example, posts at 0, 100 and 400 ms reach subscribers once, as the 400 ms one, at the
     * window's end.
     */
    private final Observable<Update> onUpdateThrottled = onUpdate.throttleLast(500, TimeUnit.MILLISECONDS);

    /**
     * In-memory copies that the setters and event handlers compare against. They can differ from
     * what getCurrentUser and getCurrentReservation return, because those read storage.
     */
    private UserAccount cachedCurrentUser;
    private Reservation cachedCurrentReservation;
    private VehicleBase cachedCurrentVehicleBase;

    public CurrentUserViewModel() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        bus.register(this);
    }

    /**
     * On finalization, disposes the vehicle subscription, drops the caches and unregisters from
     * the bus.
     */
    @Override
    protected void finalize() throws Throwable {
        clearCurrentSession();
        bus.unregister(this);
        super.finalize();
    }

    // region Getters

    public UserAccount getCurrentUser() {
        // Reads the account through UserAccount.get on every call rather than returning
        // cachedCurrentUser; isUserAuthorized and isUserBlocked rely on it.
        return UserAccount.get(context);
    }

    /**
     * The new user is cached before the equality check, so even an equal user replaces the stored
     * object. Only a changed user posts an update and reloads the reservation, using 0 when the
     * user is null or has no reservation id.
     */
    private void setCurrentUser(UserAccount newUser) {

        // Invalidate and clean up.
        UserAccount oldUser = cachedCurrentUser;
        cachedCurrentUser = newUser;

        // If new user is already cached, stop right here.
        if (UserAccount.equal(oldUser, newUser)) {
            return;
        }

        // Deliver changes.
        postDataUpdate();

        // Pull updates for the current reservation.
        setCurrentReservation(newUser != null && newUser.getReservationId() != null
                ? newUser.getReservationId() : NO_RESERVATION);
    }

    public Reservation getCurrentReservation() {
        if (!isUserAuthorized()) {return null;}

        return reservationDataProvider.getActiveReservation();
    }

    /**
     * Compares against the id stored in preferences, not the cache. Example with stored id 7: a
     * request for 7 returns at once if stored reservation 7 has the same attributes as the cached
     * one, and reloads if they differ. A request for 0 sends an update request for 7 and clears
     * the vehicle. The stored id is cast to int for the lookup.
     */
    private void setCurrentReservation(long newReservationId) {
        final SharedPreferences prefs = context.getSharedPreferences("com.zipp.android", Context.MODE_PRIVATE);
        final long oldReservationId = prefs.getLong("car.reservation.current.id", NO_RESERVATION);
        final Reservation oldReservation = oldReservationId != NO_RESERVATION ?
                reservationDataProvider.getReservation((int) oldReservationId) : null;
        if(newReservationId == oldReservationId && Reservation.equalAttributes(oldReservation, cachedCurrentReservation)) {return;}

        // There is no reservation id, cleanup and deliver info.
        if(newReservationId == NO_RESERVATION) {
            new CarReservationHandlingRequest().updateReservation(oldReservationId);
            setCurrentVehicle(NO_VEHICLE);
            return;
        }

        // Requires cachedCurrentUser to be non-null; without a cached user nothing is loaded.
        if (cachedCurrentUser == null) {return;}
        // The callback checks cachedCurrentUser again because a logout may have cleared it while
        // the request ran. On success, the id is written to the user and to preferences before the
        // update is posted and the vehicle is loaded. On error, only a log entry is made and the
        // caches keep their values.
        reservationController.getReservation(cachedCurrentUser.getUserId(), newReservationId, (reservation -> {
            if (cachedCurrentUser == null) {return Unit.INSTANCE;}
            cachedCurrentReservation = reservation;
            cachedCurrentUser.setReservationId(cachedCurrentReservation.getId());
            prefs.edit().putLong("car.reservation.current.id", cachedCurrentReservation.getId()).apply();

            postDataUpdate();
            setCurrentVehicle(cachedCurrentReservation.getCarId());

            return Unit.INSTANCE;
        }), (error -> {
            log.error(error);
            return Unit.INSTANCE;
        }));

    }

    /**
     * Always answers through the callback: null when there is no signed-in user or no reservation,
     * otherwise whatever api.getVehicle delivers for the reservation's car id.
     */
    public void getCurrentVehicle(ApiAdapter.OnFetchVehicle onFetchVehicle) {
        final Reservation reservation = getCurrentReservation();
        if (reservation == null || !isReservationActive()) {
            onFetchVehicle.onFetch(null);
            return;
        }
        long carId = reservation.getCarId();
        api.getVehicle(carId, onFetchVehicle);
    }

    public Observable<Update> getOnUpdate() {return onUpdateThrottled;}

    public boolean isUserAuthorized() {
        return getCurrentUser() != null;
    }

    /**
     * A missing user counts as blocked, so callers treat "not signed in" and "blocked" alike.
     */
    public boolean isUserBlocked() {
        if (!isUserAuthorized()) { return true; }
        else {
            if (getCurrentUser() != null) {
                return getCurrentUser().isBlocked();
            } else {
                return  true;
            }
        }

    }

    public boolean isReservationActive() {
        return getCurrentReservation() != null;
    }

    private void setCurrentVehicle(long newVehicleBaseId) {
        // Example with cached vehicle 12: a request for 12 returns unchanged, and a request for 15
        // cancels any pending fetch and subscribes to vehicle 15. A request for 0 disposes a
        // pending fetch, then clears the cache and posts, unless nothing was cached, in which case
        // it just returns.
        final long currentVehicleBaseId = cachedCurrentVehicleBase != null ? cachedCurrentVehicleBase.getVehicleId() : NO_VEHICLE;
        // No vehicle: a fetch still in flight must not bring a vehicle back into the cache.
        if(newVehicleBaseId == NO_VEHICLE && vehicleObserver != null){vehicleObserver.dispose(); vehicleObserver = null;}
        if(newVehicleBaseId == currentVehicleBaseId) { return; }

        if(newVehicleBaseId == NO_VEHICLE){
            cachedCurrentVehicleBase = null;
            postDataUpdate();
            return;
        }

        // Clear already existed vehicle observer.
        if(vehicleObserver != null){
            vehicleObserver.dispose();
            vehicleObserver = null;
        }

        // Each emission replaces the cached vehicle and posts an update, so the subscription keeps
        // the cache current until it is replaced, cleared or the session ends; errors only reach
        // the log.
        vehicleObserver = vehicleController.getVehicleById(newVehicleBaseId).subscribe((vehicleBase -> {
            cachedCurrentVehicleBase = vehicleBase;
            postDataUpdate();
        }), log::error);

    }

    public boolean isInRegistrationProcess() {
        return userDataProvider.isInRegistrationProcess();
    }

    private void postDataUpdate(){
        // Each call makes a fresh Update; because of the throttle, rapid calls collapse into one
        // delivery.
        onUpdate.onNext(new Update());
    }

    // endregion

    // region Data Event Callbacks

    private void clearCurrentSession() {
        // Disposing first stops a running vehicle fetch from refilling the cache after it has been
        // emptied.
        if(vehicleObserver != null){vehicleObserver.dispose(); vehicleObserver = null;}

        cachedCurrentUser = null;
        cachedCurrentReservation = null;
        cachedCurrentVehicleBase = null;
    }

    /**
     * A login with the same attributes is ignored entirely, including the credential setup.
     * Version-3 requests get the V1 token as a bearer credential, and the V4 token is set only
     * when present. The user is cached before EventActiveUserChanged is posted, so listeners
     * reading the model see the new user.
     */
    @Subscribe
    public void onEventLogin(UserDataProvider.UserLogInEvent logInEvent) {

        // Skip if the new user is already cached.
        if (UserAccount.equalAttributes(logInEvent.user(), cachedCurrentUser)) { return; }

        // Set request authorization headers afterwards.
        ApiConfiguration.INSTANCE.setAuthentication(ApiConfiguration.ApiVersion.VERSION_3, Credential.AuthenticationType.BEARER, logInEvent.user().getAccessTokenV1());
        if (logInEvent.user().getAccessTokenV4() != null) {
            ApiConfiguration.INSTANCE.setAuthentication(logInEvent.user().getAccessTokenV4());
        }

        setCurrentUser(logInEvent.user());
        postUserUpdate();
    }

    /**
     * Blocks the main thread until the database is empty. Credentials are removed first; the user
     * event and the data update are posted only after the caches are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(UserDataProvider.UserLogOutEvent logoutEvent){
        ApiConfiguration.INSTANCE.clearAuthentication();
        // Clears the whole local database before dropping the in-memory cache, so no old
        // reservation can be reloaded.
        // Room refuses the main thread, so the clearing runs on an IO thread and is waited for.
        Completable.fromAction(() -> AppDatabase.getDatabase(context).clearAllTables()).subscribeOn(Schedulers.io()).blockingAwait();

        clearCurrentSession();

        postUserUpdate();
        postDataUpdate();
    }

    /**
     * An event with no active reservation becomes id 0, which takes the clean-up branch of
     * setCurrentReservation.
     */
    @Subscribe
    public void onActiveReservation(ReservationDataProvider.ReservationActiveUpdateEvent event){
        final Reservation newReservation = event.activeReservation();
        final long newReservationId = newReservation != null ? newReservation.getId() : NO_RESERVATION;

        setCurrentReservation(newReservationId);
    }

    /**
     * Acts only on an UpdateReservation response once no active reservation is left. The first
     * callback navigates the panel host to the checkpoint screen with the survey, if an activity
     * exists. Both other callbacks go to continueFlow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarReservationHandlingResponse(CarReservationHandlingResponse response) {
        if (response.requestType != CarReservationHandlingRequest.CarReservationHandlingType.UpdateReservation ||
                reservationDataProvider.getActiveReservation() != null) {return;}

        CheckpointHandler.INSTANCE.getCheckpoint(CheckpointTrigger.RIDE_ENDED, (CheckpointSurvey checkpointSurvey) -> {
            if (activityAccessor.getCurrentActivity() == null) {return Unit.INSTANCE;}
            NavController navController = Navigation.findNavController(activityAccessor.getCurrentActivity(), R.id.nav_host_fragment_panel);
            navController.navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToInAppCheckpointFragment(checkpointSurvey));
            return Unit.INSTANCE;
        }, () -> {
            continueFlow();
            return Unit.INSTANCE;
        }, () -> {
            continueFlow();
            return Unit.INSTANCE;
        });
    }

    /**
     * Needs the reservation id from preferences to resolve to a stored reservation, plus a
     * signed-in user. The after-rental flow starts only if that reservation has an open-call
     * success time, an activity exists and the helmet-check flag is unset; a set flag is only
     * reset. Whenever reservation and user exist, the cached reservation and stored id are cleared
     * afterwards, so a later call finds id 0 and does nothing.
     */
    private void continueFlow() {
        final SharedPreferences prefs = context.getSharedPreferences("com.zipp.android", Context.MODE_PRIVATE);
        final long reservationId = prefs.getLong("car.reservation.current.id", NO_RESERVATION);
        final Reservation reservation = reservationId != NO_RESERVATION ? reservationDataProvider.getReservation((int) reservationId) : null;

        if (reservation != null && getCurrentUser() !=null) {

            if(reservation.getOpenCallSuccessfulTime() != null && activityAccessor.getCurrentActivity() != null) {

                if (!reservationDataProvider.isLastReservationCanceledInHelmetCheck()) {
                    new CardFragment.EventClose().post();

                    // Stays null when the location provider has no position.
                    LatLng userPosition = null;
                    if (locationDataProvider.getUserPosition() != null) {
                        userPosition = new LatLng(
                                locationDataProvider.getUserPosition().latitude,
                                locationDataProvider.getUserPosition().longitude
                        );
                    }

                    AfterRentalNavigationHandler.INSTANCE.startAfterRentalFlow(
                            activityAccessor.getCurrentActivity(),
                            reservationId, reservation,
                            userPosition,
                            getCurrentUser(),
                            analytics,
                            remoteConfig,
                            localConfig,
                            log
                    );
                } else {
                    reservationDataProvider.setLastReservationCanceledInHelmetCheck(false);
                }
            }
            cachedCurrentReservation = null;
            prefs.edit().putLong("car.reservation.current.id", NO_RESERVATION).apply();
        }
    }

    // endregion

    private void postUserUpdate() {bus.post(new EventActiveUserChanged(this));}
}
