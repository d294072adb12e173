/*
 * Contract for screens that report themselves to tracking through trackUiScreen, with the enum
 * naming every screen.
 */
package app.tracking;

/**
 * A screen that reports itself to the trackers when it is shown.
 */
public interface TraceableScreen {

    /**
     * TrackingManager.trackUiScreen sends name(), so renaming a constant changes the screen name
     * that gets reported.
     */
    enum ScreenIdentifier {
        AFTER_RENTAL_PICTURE,
        DAMAGE_REPORT,
        HELP,
        IMPRINT,
        INFO,
        INTRO,
        LOGIN,
        MAP,
        MENU,
        NEARBY_LIST,
        QR_READER,
        QUICK_ACCESS,
        REGISTRATION,
        REGISTRATION_PAYMENT_METHOD,
        REGISTRATION_SIGN_UP,
        REGISTRATION_SUCCESSFUL,
        RESERVATION_HISTORY,
        RESERVATION_RATING,
        RESTORE_PASSWORD,
        TRIP_CONCLUSION
    }

    void trackUiScreen();
}
