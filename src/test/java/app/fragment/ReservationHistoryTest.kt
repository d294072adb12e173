/*
 * Signs in and opens the reservation history from the menu, then checks that navigation lands on
 * the history screen and that a past trip is listed. It then opens that trip and looks for its
 * start and end addresses.
 */
package app.fragment

import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.Screen
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ReservationHistoryTest {

    @Test
    fun theSignedInUsersPastTripsAreListedAndOneOpensToItsRoute() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val screen = main.window.decorView
        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_reservation_history)).performClick()
        AppRun.idle()
        assertEquals(R.id.reservationHistoryFragment, AppRun.panelNav(main).currentDestination?.id)
        // The price may be formatted with a point or a comma, depending on the locale the test
        // runs in.
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "3.90") || Screen.has(screen, "3,90"))
        // Taps whichever form of the price the screen shows.
        Screen.tap(screen, if (Screen.has(screen, "3.90")) "3.90" else "3,90")
        AppRun.idle(2)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "Pariser Platz 1, 10117 Berlin") && Screen.has(screen, "Alexanderplatz 3, 10178 Berlin"))
    }
}
