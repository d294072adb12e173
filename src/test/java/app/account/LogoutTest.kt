/*
 * Signs in, logs out from the menu and checks both sides of the session. The app drops its current
 * user, and the back end stops accepting the old token, which meAnswers shows by its HTTP status.
 * Afterwards the menu offers login again.
 */
package app.account

import app.CarSharingApplication
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.net.HttpURLConnection
import java.net.URL

/** Log out from the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LogoutTest {

    /**
     * Calls the profile endpoint directly with the given token as a bearer and returns only the
     * HTTP status. That is 200 while the session lives and 401 once it has ended.
     */
    private fun meAnswers(v3Token: String): Int {
        val c = URL(FleetBackend.url + "/api/prod/v3.02/users/me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $v3Token")
        return c.responseCode
    }

    @Test
    fun theMenusLogOutEndsTheSessionAndOffersTheLoginAgain() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val token = CarSharingApplication.userDataProvider().currentUser.accessTokenV1
        assertEquals(200, meAnswers(token))

        AppRun.openMenuItem(main, main.getString(R.string.main_menu_button_logout))
        // Logout completes asynchronously. Waiting on isLoggedIn keeps currentUser from being
        // checked before it is cleared.
        AppRun.idleUntil { !CarSharingApplication.userDataProvider().isLoggedIn }
        assertNull(CarSharingApplication.userDataProvider().currentUser)
        // Reuses the token captured before logout, so a 401 shows that the back end ended the
        // session, not only that the app forgot the user.
        assertEquals(401, meAnswers(token))

        // the menu has the login again
        AppRun.openMenuItem(main, main.getString(R.string.main_menu_button_login))
        assertEquals(R.id.loginFragment, AppRun.panelDestination(main))
    }
}
