/*
 * Drives a periodic OnTick event on the main thread and computes reservation times. setTickEnabled
 * starts or stops a self-reposting Runnable on a main-looper Handler, which posts OnTick to the
 * injected EventBus while enabled. The static getReservationRunTime works from the reservation's
 * original times, corrected by the current user's clock offset.
 */
package app.global;

import android.os.Handler;
import android.os.Looper;

import app.CarSharingApplication;
import app.injection.ApplicationModule;
import app.model.Reservation;
import app.model.UserAccount;

import com.sysarel.lib_logger.WunderLogger;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TimeManager {
    @Inject
    protected EventBus bus;

    public TimeManager() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    private static final long TICK_UPDATE_INTERVAL_MS = 500L;

    private Handler timer;

    public class OnTick {
    }

    /**
     * Enabling while already running and disabling while stopped do nothing, since both branches
     * depend on timer.
     */
    public void setTickEnabled(boolean enabled) {
        if (enabled && timer == null) {
            timer = new Handler(Looper.getMainLooper());
            timer.post(new Runnable() {
                @Override
                public void run() {
                    // Each run re-checks timer so the loop stops once disabled. It posts only when
                    // some subscriber listens for OnTick, then schedules itself 500 ms later.
                    if (timer != null) {
                        if (bus.hasSubscriberForEvent(OnTick.class)) {
                            bus.post(new OnTick());
                        }
                        timer.postDelayed(this, TICK_UPDATE_INTERVAL_MS);
                    }
                }
            });
        } else if (!enabled && timer != null){
            // Drop the pending tick so a later re-enable does not run two loops
            timer.removeCallbacksAndMessages(null);
            timer = null;
        }
    }

    /**
     * Returns milliseconds, or null without a reservation, a user or a start time. The start is
     * the open-call time, falling back to the start time. Example: device time 10:00:05, offset
     * 5,000 ms, start 09:50:00 and end 10:20:00 give an elapsed time of 600,000 and return
     * 1,200,000 remaining. Without an end it returns the 600,000 elapsed, and past the end the
     * result turns negative.
     */
    public static Long getReservationRunTime(Reservation reservation, WunderLogger log) {
        UserAccount currentUser = CarSharingApplication.userDataProvider().getCurrentUser();

        if (reservation != null && currentUser != null) {
            Date openCallSuccessfulTime = reservation.getOriginalOpenCallSuccessfulTime();
            if (openCallSuccessfulTime == null) {
                openCallSuccessfulTime = reservation.getOriginalStartTime();
            }

            if (openCallSuccessfulTime == null) {
                log.error("No start time for reservation!");
                return null;
            }

            long elapsed = (new Date().getTime() - currentUser.getLocalTimeDifference()) - openCallSuccessfulTime.getTime();
            Date reservationEnd = reservation.getOriginalEndTime();
            if (reservationEnd != null) {
                return reservationEnd.getTime() - openCallSuccessfulTime.getTime() - elapsed;
            } else {
                return elapsed;
            }
        } else {
            return null;
        }
    }
}
