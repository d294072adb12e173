/*
 * Keeps the app's reservation state: a cache of reservations indexed by id, the one active
 * reservation, and three status flags. Reservation responses and user events arrive through
 * EventBus subscriber methods, which feed receiveReservationData and setActiveReservation. Those
 * store entries, mark the vehicles of finished reservations free, persist or delete the active
 * reservation and post update events back on the bus. The running, trip and cancelled flags are
 * written to SharedPreferences only when they change, and the running flag is also pushed to a
 * BehaviorSubject. The active reservation is kept in step with the current user's reservation id
 * in both directions.
 */
package app.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.CarSharingApplication;
import app.R;
import app.api.ApiAdapter;
import app.communication.requests.ReservationRequest;
import app.communication.responses.CarReservationHandlingResponse;
import app.communication.responses.ReservationResponse;
import app.model.Reservation;
import app.model.UserAccount;
import app.vehicle.VehicleBase;
import app.vehicle.dto.VehicleDTO;

import com.sysarel.customcomponents.extension.ViewKt;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationDataProvider {

    private final ApiAdapter api;
    private final Context context;

    private static final String SHARED_PREFS_RESERVATION_RUNNING = "reservation.reservation.isrunning";
    private static final String SHARED_PREFS_TRIP_RUNNING = "reservation.trip.isrunning";
    private static final String SHARED_PREFS_RESERVATION_CANCELLED = "reservation.reservation.iscancelled";
    /**
     * Threshold for compareTo in isReservationActive, so an end time equal to or after now counts
     * as active.
     */
    private static final int NO_TIME_DIFFERENCE = 0;

    private final EventBus _eventBus;
    private final SharedPreferences sharedPreferences;

    private final IndexedModelContainer<Reservation> _reservationContainer = new IndexedModelContainer<>();
    private boolean isReservationCancelled;
    private boolean isReservationRunning;
    private boolean isTripRunning;
    /**
     * A BehaviorSubject replays its latest value to new subscribers, so late observers still get
     * the last running state; it emits only from setReservationRunning, and only on a change.
     */
    private final BehaviorSubject<Boolean> reservationStatusChangeObserver = BehaviorSubject.create();

    private Reservation _activeReservation = null;
    /**
     * Held in memory only, unlike the other flags, so it starts false whenever this object is
     * created.
     */
    private boolean isLastReservationCanceledInHelmetCheck = false;

    public ReservationDataProvider(EventBus eventBus, Context context, ApiAdapter api, SharedPreferences sharedPreferences) {
        _eventBus = eventBus;
        // From here on, posted responses and user events reach the @Subscribe methods below.
        _eventBus.register(this);
        this.api = api;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        // The running and trip flags start from their last stored values, defaulting to false when
        // nothing was stored.
        isReservationRunning = sharedPreferences.getBoolean(SHARED_PREFS_RESERVATION_RUNNING, false);
        isTripRunning = sharedPreferences.getBoolean(SHARED_PREFS_TRIP_RUNNING, false);
    }

    public Reservation getReservation(Integer reservationId) {
        return _reservationContainer.getForIndex(reservationId);
    }

    public List<Reservation> getReservationListHistory() {
        // Works on a copy, so removing active entries leaves the cache untouched. The result keeps
        // only reservations whose end time has passed: one that ended a minute ago stays, and one
        // with no end time is dropped.
        List<Reservation> list = new ArrayList<>(_reservationContainer.modelList());
        Iterator<Reservation> iter = list.iterator();
        while (iter.hasNext()) {
            Reservation r = iter.next();
            if (isReservationActive(r)) {
                iter.remove();
            }
        }
        return list;
    }

    public Reservation getActiveReservation() {
        // Two checks can clear the reservation on read: it has ended, or the current user is
        // missing, has no reservation id, or points at a different id. The null test in the second
        // check covers the case where the first check already cleared it.
        if (_activeReservation != null) {
            if (!isReservationActive(_activeReservation)) {
                setActiveReservation(null);
            }
            UserAccount currentUser = CarSharingApplication.userDataProvider().getCurrentUser();
            if (currentUser == null || currentUser.getReservationId() == null ||
                (_activeReservation != null && currentUser.getReservationId().intValue() != _activeReservation.getId())) {
                setActiveReservation(null);
            }
        }
        return _activeReservation;
    }

    /**
     * With no logged-in user the argument is forced to null. The reference check means passing the
     * same object again does nothing: no user update, no persistence and no event. On a change,
     * the user's reservation id follows (0 when cleared), the reservation is persisted or deleted,
     * and ReservationActiveUpdateEvent carries the new value.
     */
    private void setActiveReservation(Reservation reservation) {
        UserAccount currentUser = CarSharingApplication.userDataProvider().getCurrentUser();
        if (currentUser == null) {
            reservation = null;
        }

        if (_activeReservation != reservation) {
            _activeReservation = reservation;
            if (currentUser != null) {
                if (reservation != null) {
                    currentUser.setReservationId(reservation.getId());
                } else {
                    currentUser.setReservationId(0L);
                }
            }

            if (_activeReservation != null) {
                Reservation.persist(context, _activeReservation);
            } else {
                Reservation.delete(context);
            }
            _eventBus.post(new ReservationActiveUpdateEvent(_activeReservation));
        }
    }

    /**
     * Every entry is cached. Each entry that is no longer active triggers a vehicle lookup posted
     * to the main looper, which marks that car free and saves it when a vehicle comes back. If
     * several entries are active, the last one in list order wins. If none is active, the current
     * active reservation is left as it is. ReservationDataUpdateEvent is posted even for an empty
     * list.
     */
    private void receiveReservationData(List<Reservation> reservationList) {
        Reservation activeReservation = null;
        for (Reservation r : reservationList) {
            _reservationContainer.saveEntry(r);
            if (isReservationActive(r)) {
                activeReservation = r;
            } else {
                Handler handler = new Handler(context.getMainLooper());
                handler.post(() -> {
                    api.getVehicle(r.getCarId(), (VehicleBase vb) -> {
                        if(vb != null) {
                            vb.setReservationState(VehicleDTO.ReservationState.RESERVATION_STATE_FREE);
                            api.save(vb);
                        }
                    });
                });
            }
        }

        if (activeReservation != null) {
            setActiveReservation(activeReservation);
        }

        _eventBus.post(new ReservationDataUpdateEvent());
    }

    /**
     * Null counts as inactive, and a missing end time means open-ended, so active. Otherwise
     * compareTo must give >= 0: with an end of 10:30 the reservation is active at 10:29 and at
     * exactly 10:30, and inactive at 10:31.
     */
    public boolean isReservationActive(Reservation r) {
        if (r == null) {
            return false;
        } else if (r.getSynchronizedEndTime() == null) {
            return true;
        } else {
            Date now = new Date(System.currentTimeMillis());

            return r.getSynchronizedEndTime().compareTo(now) >= NO_TIME_DIFFERENCE;
        }
    }

    /**
     * Reads the field directly, so unlike getActiveReservation it does not first clear an expired
     * or mismatched reservation.
     */
    public boolean hasActiveReservation() {
        return _activeReservation != null;
    }

    public void showReservationExpiredSnackbar(View view) {
        // Takes the strings from the view's context rather than the stored one.
        Context context = view.getContext();
        ViewKt.showSnackBar(
                view,
                context.getString(R.string.alert_reservation_expired_message),
                context.getString(R.string.alert_reservation_expired_button_continue)
        );
    }

    public void setReservationRunning(boolean isReservationRunning) {
        // Emits and persists only on a real change; setting the same value again just reassigns
        // the field.
        if (this.isReservationRunning != isReservationRunning) {
            reservationStatusChangeObserver.onNext(isReservationRunning);
            sharedPreferences.edit().putBoolean(SHARED_PREFS_RESERVATION_RUNNING, isReservationRunning).apply();
        }

        this.isReservationRunning = isReservationRunning;
    }

    public boolean isTripRunning() {
        return isTripRunning;
    }

    public void setTripRunning(boolean isTripRunning) {
        // Uses the same change-only persistence as the running flag, but emits nothing.
        if (this.isTripRunning != isTripRunning) {
            sharedPreferences.edit().putBoolean(SHARED_PREFS_TRIP_RUNNING, isTripRunning).apply();
        }

        this.isTripRunning = isTripRunning;
    }

    public boolean isReservationCancelled() {
        return isReservationCancelled;
    }

    public boolean isLastReservationCanceledInHelmetCheck() {
        return isLastReservationCanceledInHelmetCheck;
    }

    public void setLastReservationCanceledInHelmetCheck(boolean lastReservationCanceledInHelmetCheck) {
        isLastReservationCanceledInHelmetCheck = lastReservationCanceledInHelmetCheck;
    }

    public void setReservationCancelled(boolean isReservationCancelled) {
        if (this.isReservationCancelled != isReservationCancelled) {
            sharedPreferences.edit().putBoolean(SHARED_PREFS_RESERVATION_CANCELLED, isReservationCancelled).apply();
        }

        this.isReservationCancelled = isReservationCancelled;
    }

    public BehaviorSubject<Boolean> getReservationStatusChangeObserver() {
        return reservationStatusChangeObserver;
    }

    //<editor-fold desc="Data Update Event Classes">

    public static class ReservationDataUpdateEvent {
    }

    public static class ReservationActiveUpdateEvent {
        private final Reservation _activeReservation;

        public ReservationActiveUpdateEvent(Reservation activeReservation) {
            this._activeReservation = activeReservation;
        }

        public Reservation activeReservation() {
            return _activeReservation;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Event Handling">

    @Subscribe
    public void onReservationResponse(ReservationResponse response) {
        // Failed responses are ignored, leaving the cache and the active reservation unchanged.
        if (response.didSucceed()) {
            receiveReservationData(response.reservationList);
        }
    }

    @Subscribe
    public void onReservationHandlingResponse(CarReservationHandlingResponse response) {

        if (response.didSucceed()) {

            // Only the first reservation in the list drives the vehicle update and the switch;
            // with an empty list the lookup runs with car id 0.
            Reservation reservation = null;
            if (response.reservationList.size() > 0) {
                reservation = response.reservationList.get(0);
            }

            Handler handler = new Handler(context.getMainLooper());
            Reservation finalReservation = reservation;
            handler.post(() -> {
                api.getVehicle(finalReservation != null ? finalReservation.getCarId() : 0L, (VehicleBase vb) -> {
                    // This switch runs only after the posted lookup calls back.
                    // receiveReservationData (called below, after this post) runs synchronously first, so
                    // reservation data is already stored when these flags change.
                    switch (response.requestType) {
                        // Within each case the running flag is set last, so subscribers to the
                        // status observer see the trip and cancelled flags already updated.
                        case CreateReservation:
                            if(vb != null){
                                vb.setReservationState(VehicleDTO.ReservationState.RESERVATION_STATE_RESERVED);
                                api.save(vb);
                            }
                            setTripRunning(false);
                            setReservationCancelled(false);
                            setReservationRunning(true);
                            break;
                        // Cancelling also clears the active reservation, which deletes the
                        // persisted copy and posts ReservationActiveUpdateEvent with null.
                        case CancelReservation:
                            if(vb != null) {
                                vb.setReservationState(VehicleDTO.ReservationState.RESERVATION_STATE_FREE);
                                api.save(vb);
                            }
                            setActiveReservation(null);
                            setTripRunning(false);
                            setReservationCancelled(true);
                            setReservationRunning(false);
                            break;
                        // Opening the car moves from reservation to trip: running becomes false,
                        // emitting false if it was true, and trip becomes true.
                        case OpenCar:
                            if(vb != null) {
                                vb.setReservationState(VehicleDTO.ReservationState.RESERVATION_STATE_OPENED);
                                api.save(vb);
                            }
                            setTripRunning(true);
                            setReservationCancelled(false);
                            setReservationRunning(false);
                            break;
                        case UpdateReservation:
                            // An update resets the flags only for a reservation with an end time
                            // and zero usage seconds; any other update leaves them alone.
                            if (finalReservation != null && finalReservation.getUsageTimeSeconds() == 0L && finalReservation.getEndTime() != null) {
                                // Reservation ended without any usage time
                                setTripRunning(false);
                                setReservationCancelled(false);
                                setReservationRunning(false);
                            }
                            break;
                    }
                });
            });

            receiveReservationData(response.reservationList);
        }
    }

    @Subscribe
    public void onUserDataUpdated(UserDataProvider.UserDataUpdateEvent e) {
        UserAccount u = e.user();
        // A non-zero reservation id selects from the cache. Null, or the 0 that
        // setActiveReservation writes when clearing, clears the active reservation.
        if (u != null && u.getReservationId() != null && u.getReservationId() != 0) {
            Reservation reservation = getReservation(e.user().getReservationId());
            if (reservation == null) {
                // On a cache miss only a request is sent, and the active reservation is not
                // changed here.
                new ReservationRequest().requestReservation(e.user().getReservationId());
            } else {
                setActiveReservation(reservation);
            }

        } else {
            setActiveReservation(null);
        }
    }

    /**
     * Runs on the main thread; clearing through setActiveReservation also deletes the persisted
     * reservation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogOut(UserDataProvider.UserLogOutEvent e) {
        setActiveReservation(null);
    }

    //</editor-fold>
}
