/*
 * Holds the state behind one vehicle card: the vehicle, a display state derived from it and the
 * user's reservation, reservation form models created on first use, and the lists of card
 * controller classes for each flow. Data arrives from three sources: the current user's update
 * stream, vehicle fetches from VehicleController, and EventBus events for active-user changes,
 * timer ticks and reservation handling responses. Each source leads into updateVehicle,
 * updateState or straight to postModelUpdate, which posts EventModelChanged carrying this model so
 * the card can redraw. Reservation responses also set the vehicle's reservation state locally,
 * save it through the api and then fetch a fresh copy of the vehicle. The ride start and end
 * tracking flags are static, so every instance shares them.
 */
package app.cardview;

import android.content.Context;
import android.widget.Toast;

import app.R;
import app.api.ApiAdapter;
import app.communication.requests.CarReservationHandlingRequest;
import app.communication.responses.CarReservationHandlingResponse;
import app.controller.vehicle.VehicleController;
import app.global.CurrentUserViewModel;
import app.global.TextProvider;
import app.global.TimeManager;
import app.global.UserDataProvider;
import app.calrenor.HudMessageContentInfo;
import app.calrenor.CalreNorManager;
import app.injection.ApplicationModule;
import app.model.BillingAddress;
import app.model.Questionnaire;
import app.model.Reservation;
import app.model.ReservationAfterOpenModel;
import app.model.ReservationCreateModel;
import app.model.ReservationOpenModel;
import app.model.UserAccount;
import app.pushnotification.PushNotificationWrapper;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;
import app.vehicle.VehicleBase;
import app.vehicle.VehicleTypeBase;
import app.vehicle.dto.VehicleDTO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.customcomponents.extension.ContextKt;
import com.sysarel.fleetapi.model.Damage;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-vehicle card state. Registers itself on the EventBus and subscribes to user updates in the
 * constructor; the card releases both when it drops the model, as the bus's hold keeps finalize
 * from running before that.
 */
public class CardViewModel {

    /**
     * These fields are filled by the injection call in the constructor and stay null until it
     * runs, so that call has to come before bus registration and every other use.
     */
    @Inject
    protected CurrentUserViewModel currentUserViewModel;
    @Inject
    protected UserDataProvider userProvider;
    @Inject
    protected CustomerConfiguration remoteConfig;
    @Inject
    protected TextProvider textProvider;
    @Inject
    protected ApiAdapter api;
    @Inject
    protected EventBus bus;
    @Inject
    protected CalreNorManager hudManager;
    @Inject
    protected Context context;
    @Inject
    protected WunderLogger log;
    @Inject
    protected TrackingManager trackingManager;
    @Inject
    protected AnalyticsWrapper analytics;
    @Inject
    protected PushNotificationWrapper pushNotification;
    @Inject
    protected VehicleController vehicleController;

    /**
     * Created on first request and then reused, so data entered across controller steps persists;
     * the getter refreshes its vehicle and form on every call.
     */
    private ReservationOpenModel beforeOpenCarModel;
    /**
     * Parsed once in the constructor and never null afterwards, because checkNullOrQuestionnaire
     * falls back to an empty Questionnaire.
     */
    private Questionnaire beforeOpenCarQuestions;
    private ReservationCreateModel createReservationModel;
    private ReservationAfterOpenModel afterOpenCarModel;
    /**
     * Non-null exactly while the interval timer runs; startRecurrentUpdates and
     * stopRecurrentUpdates use it as the running flag.
     */
    private Disposable recurrentUpdateObservable;
    /**
     * Fetched from the api on the first getVehicleTypeBase call that has a vehicle, then kept.
     */
    private VehicleTypeBase vehicleTypeBase;
    /**
     * Last display state computed by updateState; onTick keeps calling updateState while it is
     * still NONE.
     */
    private VehicleDisplayState vehicleDisplayState = VehicleDisplayState.NONE;
    /**
     * Last reservation state seen by updateState, so a reservation state change counts as a change
     * even when the display state stays the same.
     */
    private VehicleDTO.ReservationState vehicleReservationState = VehicleDTO.ReservationState.RESERVATION_STATE_NOT_RESERVABLE;
    /**
     * Holds the user-update subscription and every vehicle fetch; release and finalize dispose it.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private VehicleBase vehicleBase;
    /**
     * Null until the first reservation response sets it; after that it is the last known park
     * mode, which UpdateReservation compares against to detect a change.
     */
    private Boolean isParking = null;
    /**
     * Static, so all card models share these flags and a ride start or end is tracked once even if
     * several cards handle the same response; the two flags always flip opposite each other, so
     * starts and ends alternate.
     */
    private static boolean rideStartedTracked;
    private static boolean rideEndedTracked;

    /**
     * Posted by postModelUpdate; forceUpdate is true after reservation actions and park mode
     * changes and false for plain state recomputation.
     */
    public static class EventModelChanged implements Serializable {
        public final CardViewModel model;
        public final boolean forceUpdate;

        public EventModelChanged(CardViewModel model, boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            this.model = model;
        }
    }

    /**
     * Posted on each timer tick, and only when some subscriber listens for it.
     */
    public static class EventReservationTimeChanged implements Serializable {
        public final CardViewModel model;
        EventReservationTimeChanged(CardViewModel model) {
            this.model = model;
        }
    }

    /**
     * NONE means no vehicle; with an active reservation the state is CURRENT_RESERVATION if this
     * card's vehicle equals the user's current vehicle, else the WHILE_RESERVATION_ACTIVE variant;
     * with none active it is NOT_CURRENT_RESERVATION.
     */
    public enum VehicleDisplayState {
        NONE,
        CURRENT_RESERVATION,
        NOT_CURRENT_RESERVATION,
        NOT_CURRENT_RESERVATION_WHILE_RESERVATION_ACTIVE
    }

    public CardViewModel(VehicleBase vehicleBase) {
        this.vehicleBase = vehicleBase;
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        bus.register(this);
        setupQuestionnaires();
        // The lambda compares against the constructor parameter vehicleBase, not the field, so the
        // match is always against the vehicle this card was created for.
        subscriptions.add(currentUserViewModel
                .getOnUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentUserViewModel -> {
                            VehicleBase currentVehicle = currentUserViewModel.getCurrentVehicle();
                            if (currentVehicle != null && currentVehicle.equalAttributes(vehicleBase)) {
                                // A matching vehicle goes through updateVehicle, which redraws
                                // only if its attributes changed; otherwise the display state is
                                // recomputed, because the user's reservation may have changed.
                                updateVehicle(currentVehicle);
                            }
                            else {
                                updateState();
                            }
                        },
                        log::error));

        // Initial fetch, so the card does not rely only on the vehicle it was handed.
        requestVehicleUpdate();
    }

    /**
     * The fetched vehicle goes to updateVehicle and errors are only logged; each call adds another
     * subscription to the composite, and release disposes them all.
     */
    private void requestVehicleUpdate() {
        subscriptions.add(vehicleController
                .getVehicleById(vehicleBase.getVehicleId(), new VehicleController.VehicleRequestParams(true, false))
                .subscribe(vehicle -> {
                    updateVehicle(vehicle);
                }, error -> {
                    log.error(error);
                }));
    }

    private void setupQuestionnaires() {
        // A missing or unparseable resource ends as an empty Questionnaire through
        // checkNullOrQuestionnaire.
        beforeOpenCarQuestions = checkNullOrQuestionnaire(ContextKt.stringRes(context, R.string.questionnaire_before_open_vehicle_json, ""));
    }

    /**
     * Parses with a Gson that has the Questionnaire deserializer registered; an exception is
     * logged and a null result is replaced, so the result is never null.
     */
    private Questionnaire checkNullOrQuestionnaire(String questionnaire) {
        Questionnaire response;
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Questionnaire.class, new Questionnaire.QuestionnaireDeserializer())
                .create();

        try {
            response = gson.fromJson(questionnaire, Questionnaire.class);
        }
        catch (Exception e) {
            response = new Questionnaire();
            log.error(e);
        }

        return response == null ? new Questionnaire() : response;
    }

    /**
     * Ends the user updates, the vehicle requests and the bus registration of a model the card no
     * longer shows.
     */
    void release() {
        subscriptions.dispose();
        bus.unregister(this);
    }

    @Override
    protected void finalize() throws Throwable {
        // Setting subscriptions to null after disposing lets a later run skip the dispose.
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }

        bus.unregister(this);
        super.finalize();
    }

    /**
     * Reuses one instance across calls but reassigns the vehicle each time, so the model follows
     * the latest vehicle set by updateVehicle.
     */
    public ReservationCreateModel getCreateReservationModel() {
        if (createReservationModel == null) {
            createReservationModel = new ReservationCreateModel();
        }
        createReservationModel.vehicleBase = this.vehicleBase;
        return createReservationModel;
    }

    /**
     * Besides the vehicle, the questionnaire form is reloaded from the parsed questions on every
     * call.
     */
    public ReservationOpenModel getBeforeOpenCarModel() {
        if (beforeOpenCarModel == null) {
            beforeOpenCarModel = new ReservationOpenModel();
        }
        beforeOpenCarModel.questionnaireForm = getBeforeOpenCarQuestions().getForm();
        beforeOpenCarModel.vehicleBase = this.vehicleBase;
        return beforeOpenCarModel;
    }

    /**
     * Unlike the other two form models, no vehicle is assigned here.
     */
    public ReservationAfterOpenModel getAfterOpenCarModel() {
        if (afterOpenCarModel == null) {
            afterOpenCarModel = new ReservationAfterOpenModel();
        }
        return afterOpenCarModel;
    }

    public Questionnaire getBeforeOpenCarQuestions() {
        return beforeOpenCarQuestions;
    }

    /**
     * The list is empty or holds only the duration picker, depending on the remote reservation
     * config; it is unmodifiable, so callers cannot change the flow.
     */
    public List<Class<? extends CardViewControllerBase>> getControllerSequenceCreateReservation()
    {
        List<Class<? extends CardViewControllerBase>> sequence = new ArrayList<>();

        if (remoteConfig.getRemoteConfig().getReservation().getDurationPicker())
        {
            sequence.add(CardViewControllerReservationDuration.class);
        }

        return Collections.unmodifiableList(sequence);
    }

    public List<Class<? extends CardViewControllerBase>> getControllerSequenceInitiateOpenCar() {
        List<Class<? extends CardViewControllerBase>> sequence = new ArrayList<>();
        // Holds exactly this one controller.
        sequence.add(CardViewControllerCompactOpenCarCheck.class);
        return Collections.unmodifiableList(sequence);
    }

    public List<Class<? extends CardViewControllerBase>> getControllerSequenceAfterOpenCar() {
        List<Class<? extends CardViewControllerBase>> sequence = new ArrayList<>();

        // The helmet check step appears only when the remote vehicle config enables it; otherwise
        // the list is empty.
        if (remoteConfig.getRemoteConfig().getVehicle().getHelmetCheck())
        {
            sequence.add(CardViewControllerHelmetCheck.class);
        }

        return Collections.unmodifiableList(sequence);
    }

    /**
     * Returns the damage descriptions in the vehicle's order; with no vehicle it logs and returns
     * an empty list.
     */
    public List<String> getDamageList() {
        VehicleBase vehicleBase = getVehicleBase();

        if (vehicleBase == null) {
            log.error("Failed to get damage list; vehicle is null!");
            return new ArrayList<>();
        }

        List<String> damages = new ArrayList<>();
        for (Damage damage : vehicleBase.getDamages()) {
            damages.add(damage.getDamageDescription());
        }
        return damages;
    }

    /**
     * Returns null while there is no vehicle; otherwise the type is looked up by the vehicle's
     * type id on the first call.
     */
    public VehicleTypeBase getVehicleTypeBase() {
        if (vehicleBase != null && vehicleTypeBase == null) {
            vehicleTypeBase = api.getVehicleType(vehicleBase.getTypeId());
        }
        return vehicleTypeBase;
    }

    public VehicleBase getVehicleBase() {
        return vehicleBase;
    }

    /**
     * Never null: a missing user or address list gives a new empty list.
     */
    public List<BillingAddress> getBillingAddressList() {
        UserAccount user = userProvider.getCurrentUser();
        List<BillingAddress>  list = user != null ? user.getAddresses() : null;
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * FREE maps to the compact or full free card depending on a boolean resource, RESERVED and
     * OPENED map to their cards, and a missing vehicle or state or any other state gives null,
     * which callers must handle.
     */
    public Class<? extends CardViewControllerBase> getAutoDetectedController() {
        if (vehicleBase == null || vehicleBase.getReservationState() == null)
            return null;

        switch (vehicleBase.getReservationState()) {
            case RESERVATION_STATE_FREE:
                if (context.getResources().getBoolean(R.bool.config_card_car_free_compact)) {
                    return CardViewControllerCarFreeCompact.class;
                }
                return CardViewControllerCarFree.class;
            case RESERVATION_STATE_RESERVED:
                return CardViewControllerCarReserved.class;
            case RESERVATION_STATE_OPENED:
                return CardViewControllerCarOpen.class;
            default:
                return null;
        }
    }

    public Reservation getCurrentReservation() {
        return currentUserViewModel.getCurrentReservation();
    }

    /**
     * Does nothing if the timer already runs or there is no current reservation; the reservation
     * is captured here, so every tick uses this id even if the current one changes later.
     */
    void startRecurrentUpdates() {
        if (recurrentUpdateObservable != null)
            return;

        Reservation reservation = getCurrentReservation();
        if (reservation == null) {
            log.error("Unable to start recurring updates; reservation is null!");
            return;
        }

        // Observable.interval waits one full period before the first tick; the period comes from
        // an integer resource in seconds.
        recurrentUpdateObservable = Observable
                .interval(context.getResources().getInteger(R.integer.config_reservation_update_interval_seconds), TimeUnit.SECONDS)
                .subscribe(tick -> {
                    CarReservationHandlingRequest request = new CarReservationHandlingRequest();
                    request.updateReservation(reservation.getId());
                }, e -> {
                    log.error(e);
                });
    }

    void stopRecurrentUpdates() {
        if (recurrentUpdateObservable == null)
            return;

        // Clearing the field lets startRecurrentUpdates start a new timer later.
        recurrentUpdateObservable.dispose();
        recurrentUpdateObservable = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveUserChanged(CurrentUserViewModel.EventActiveUserChanged event) {
        // Always posts a non-forced update, but fetches the vehicle again only when there is a
        // vehicle and the new user is not null.
        postModelUpdate();
        if (vehicleBase != null && event.model.getCurrentUser() != null ) {
            requestVehicleUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTick(TimeManager.OnTick tick) {
        // Recomputes the display state each tick until it leaves NONE.
        if (vehicleDisplayState == VehicleDisplayState.NONE) {
            updateState();
        }

        if (bus.hasSubscriberForEvent(EventReservationTimeChanged.class)) {
            bus.post(new EventReservationTimeChanged(this));
        }
    }

    /**
     * Responses without reservations are ignored, and only the first reservation in the list is
     * used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarReservationHandlingResponse(CarReservationHandlingResponse response) {
        if (response.reservationList == null || response.reservationList.isEmpty()) {
            return;
        }

        Reservation reservation = response.reservationList.get(0);

        if (isParking == null) {
            isParking = reservation.isParkModeEnabled();
        }

        switch (response.requestType) {
            case OpenCar: {
                // Requires the vehicle to be available and free or reserved, so an already opened
                // vehicle is left alone; the state is set and saved locally so the card shows it
                // opened before the refetch arrives.
                if (vehicleOpenable() && vehicleBase.getVehicleId() == reservation.getCarId()) {
                    vehicleBase.setReservationState(VehicleDTO.ReservationState.RESERVATION_STATE_OPENED);
                    api.save(vehicleBase);

                    // Example: the first OpenCar sets rideStartedTracked true and rideEndedTracked
                    // false, so a second OpenCar tracks nothing until a CancelReservation resets
                    // the flags.
                    if (!rideStartedTracked) {
                        analytics.trackRide(reservation.getId());
                        trackingManager.trackRideStarted();
                        pushNotification.addSegment(new Pair<>("lastActiveRentalTimestamp", String.valueOf(Calendar.getInstance().getTimeInMillis())));
                        pushNotification.addSegment(new Pair<>("hasActiveRental", "true"));
                        rideStartedTracked = true;
                        rideEndedTracked = false;
                    }

                    // Park mode is taken again from the reservation, since the ride now starts.
                    isParking = reservation.isParkModeEnabled();
                    postModelUpdate(true);
                    requestVehicleUpdate();
                }
                break;
            }
            case CreateReservation: {
                // The vehicle is marked RESERVED and saved without checking didSucceed.
                if (isForOtherVehicle(reservation)) {
                    break;
                }
                vehicleBase.setReservationState(VehicleDTO.ReservationState.RESERVATION_STATE_RESERVED);
                api.save(vehicleBase);
                postModelUpdate(true);
                requestVehicleUpdate();
                break;
            }
            case UpdateReservation: {
                // Skipped when the user has no current reservation or its id is 0.
                if (getCurrentReservation() == null || getCurrentReservation().getId() == 0)
                    break;

                // Example: isParking false and the response reports park mode on, so the HUD shows
                // BEGIN_PARKING, isParking becomes true and a forced update follows; with no
                // change only a non-forced update is posted.
                if (reservation.isParkModeEnabled() == isParking) {
                    postModelUpdate(false);
                } else {
                    HudMessageContentInfo.Mode mode = reservation.isParkModeEnabled()
                            ? HudMessageContentInfo.Mode.BEGIN_PARKING
                            : HudMessageContentInfo.Mode.END_PARKING;
                    hudManager.post(HudMessageContentInfo.createParkingStatusMessage(context, mode, log));
                    isParking = reservation.isParkModeEnabled();
                    postModelUpdate(true);
                }

                requestVehicleUpdate();
                break;
            }
            // Checks no vehicle id, so each card that receives a successful cancel posts
            // EventClose; the ride end is still tracked once because of the shared flag.
            case CancelReservation: {
                if (response.didSucceed()) {
                    bus.post(new CardFragment.EventClose());
                    isParking = false;

                    if (!rideEndedTracked) {
                        analytics.trackRide(reservation.getId(), false);
                        trackingManager.trackRideEnded(response.reservationList.get(0));
                        pushNotification.addSegment(new Pair<>("hasActiveRental", "false"));
                        rideStartedTracked = false;
                        rideEndedTracked = true;
                    }
                }
                break;
            }
            case UnlockCar: {
                if (isForOtherVehicle(reservation)) {
                    break;
                }
                // Success counts only when the response reports park mode off; a successful unlock
                // with park mode still on also shows the network error toast.
                if (response.didSucceed() && !reservation.isParkModeEnabled()) {
                    hudManager.post(HudMessageContentInfo.createParkingStatusMessage(context, HudMessageContentInfo.Mode.END_PARKING, log));
                    isParking = false;
                    postModelUpdate(true);
                    requestVehicleUpdate();
                }
                else {
                    Toast.makeText(context, context.getResources().getString(R.string.error_message_network_10840), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case LockCar: {
                if (isForOtherVehicle(reservation)) {
                    break;
                }
                // Mirror of UnlockCar: success needs park mode on, and the HUD shows
                // BEGIN_PARKING.
                if (response.didSucceed() && reservation.isParkModeEnabled()) {
                    hudManager.post(HudMessageContentInfo.createParkingStatusMessage(context, HudMessageContentInfo.Mode.BEGIN_PARKING, log));
                    isParking = true;
                    postModelUpdate(true);
                    requestVehicleUpdate();
                }
                else {
                    Toast.makeText(context, context.getResources().getString(R.string.error_message_network_10840), Toast.LENGTH_LONG).show();
                }
                 break;
            }
        }
    }

    /**
     * Every card receives every reservation response, so each one checks that the response is for
     * its own vehicle.
     */
    private boolean isForOtherVehicle(Reservation reservation) {
        // Also true when this card has no vehicle, so a card without a vehicle skips every
        // id-checked response.
        return vehicleBase == null || vehicleBase.getVehicleId() != reservation.getCarId();
    }

    private boolean vehicleOpenable() {
        return vehicleBase != null
                && vehicleBase.isAvailable()
                && (vehicleBase.getReservationState() == VehicleDTO.ReservationState.RESERVATION_STATE_FREE
                || vehicleBase.getReservationState() == VehicleDTO.ReservationState.RESERVATION_STATE_RESERVED);
    }

    /**
     * Vehicle fetches are subscribed without observeOn, so this can run off the main thread; the
     * vehicle is replaced only when attributes differ, so an identical refetch causes no redraw.
     */
    private synchronized void updateVehicle(VehicleBase vehicle) {
        if (!vehicle.equalAttributes(vehicleBase)) {
            this.vehicleBase = vehicle;
            updateState();
        }
    }

    private void updateState() {
        // Captured before the callback, which overwrites vehicleDisplayState.
        final VehicleDisplayState previousVehicleState = vehicleDisplayState;

        currentUserViewModel.getCurrentVehicle((base) -> {
            // Uses equals here, not the equalAttributes match used elsewhere.
            final boolean currentVehicleIsSame = vehicleBase != null && vehicleBase.equals(base);
            if (vehicleBase == null) {
                vehicleDisplayState = VehicleDisplayState.NONE;
            }
            else if (currentUserViewModel.isReservationActive()) {
                vehicleDisplayState = currentVehicleIsSame
                        ? VehicleDisplayState.CURRENT_RESERVATION
                        : VehicleDisplayState.NOT_CURRENT_RESERVATION_WHILE_RESERVATION_ACTIVE;
            } else {
                vehicleDisplayState = VehicleDisplayState.NOT_CURRENT_RESERVATION;
            }

            // Example: the display state stays CURRENT_RESERVATION but the reservation state goes
            // from RESERVED to OPENED, so changes becomes true and an update is posted.
            boolean changes = vehicleDisplayState != previousVehicleState;
            if (vehicleBase != null) {
                VehicleDTO.ReservationState reservationState = vehicleBase.getReservationState();
                // Marks a change when the reservation state differs from the previously stored one.
                if (vehicleReservationState != reservationState) {
                    changes = true;
                }
                vehicleReservationState = reservationState;
            }

            if (changes) {
                postModelUpdate();
            }
        });
    }

    private void postModelUpdate() {
        postModelUpdate(false);
    }

    private void postModelUpdate(boolean shouldForceUpdate) {
        log.debug("Post model update for: " + this);
        // Every EventModelChanged subscriber gets this; the model in the event tells which card it
        // is for.
        bus.post(new EventModelChanged(this, shouldForceUpdate));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CardViewModel other = (CardViewModel)obj;
        // Two models are equal when their vehicles are equal or both null, regardless of any other
        // state; hashCode uses the same vehicle so the two agree.
        return vehicleBase != null ? vehicleBase.equals(other.vehicleBase) : other.vehicleBase == null;
    }

    @Override
    public int hashCode() {
        return vehicleBase != null ? vehicleBase.hashCode() : 0;
    }
}
