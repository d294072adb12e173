package app.communication

import app.R
import app.communication.requests.CarReservationHandlingRequest
import app.communication.requests.ReservationRequest
import app.communication.responses.CarReservationHandlingResponse
import app.communication.responses.ReservationResponse
import app.extension.toUserAccount
import app.global.ReservationDataProvider
import app.global.TimeManager
import app.global.UserDataProvider
import app.model.ReservationCreateModel
import app.model.UserAccount
import app.testing.LegacyGraph
import app.testing.StandInBackend
import app.vehicle.dto.VehicleDTO
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import com.sysarel.fleetapi.model.Vehicle
import com.sysarel.testing.EntryPointApplication
import android.os.Looper
import android.util.Base64
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The legacy v3 client as the app wires it: requests built from the signed-in user, sent to the
 * stand-in back end, and their answers posted on the event bus, where the data providers pick
 * them up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class LegacyClientTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var graph: LegacyGraph
    /**
     * Filled by the listener and drained by next(). Because the queue blocks, next() can wait up
     * to its timeout for an answer to arrive.
     */
    private val answers = LinkedBlockingQueue<Any>()
    /**
     * Subscribes to the three answer types the tests wait for; anything else posted on the bus is
     * not collected.
     */
    private val listener = object {
        @Subscribe fun on(r: CarReservationHandlingResponse) { answers.add(r) }
        @Subscribe fun on(r: ReservationResponse) { answers.add(r) }
        @Subscribe fun on(e: UserDataProvider.UserLogInEvent) { answers.add(e) }
    }

    @Before
    fun setUp() {
        val api = StandInBackend.connect()
        graph = LegacyGraph(context)
        graph.bus.register(listener)
        // sign in as the app does: v3 login with the mailed code, then v4
        val email = "tess.tester@example.com"
        // Basic credential for the v3 login: Base64 of email:password without line breaks. No
        // credential encoder is set in this class, so the password goes as typed.
        ApiConfiguration.setAuthentication(ApiConfiguration.ApiVersion.VERSION_3, Credential.AuthenticationType.BASIC,
            Base64.encodeToString("$email:Test1234!".toByteArray(), Base64.NO_WRAP))
        api.userAuth.loginV3andV4("").blockingGet()
        // lastCode returns the code mailed by the call above; the !! fails setUp if none was sent.
        val signedIn = api.userAuth.loginV3andV4(FleetBackend.lastCode(email)!!).blockingGet()
        // The v4 token from the second login is copied into the user before conversion, so the
        // account the providers hold carries both tokens.
        graph.userDataProvider.setCurrentUser(signedIn.user.copy(accessTokenV4 = signedIn.auth!!.token).toUserAccount())
    }

    @After
    fun tearDown() {
        // Detaching the listener and clearing the authentication keep one test's login and answers
        // from reaching the next.
        graph.bus.unregister(listener)
        ApiConfiguration.clearAuthentication()
    }

    /**
     * Returns the first queued answer of type T and discards any other answers polled before it.
     * Each poll waits at most ten seconds, so a missing answer fails with "no answer" instead of
     * hanging.
     */
    private inline fun <reified T> next(): T {
        while (true) {
            val answer = answers.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
            if (answer is T) return answer
        }
    }

    @Test
    fun aReservationIsMadeForTheUserAndBecomesTheActiveOne() {
        val model = ReservationCreateModel().apply { vehicleBase = VehicleDTO(Vehicle(carId = 1001)) }

        CarReservationHandlingRequest().createReservation(model)

        val answer = next<CarReservationHandlingResponse>()
        assertTrue(answer.didSucceed())
        assertEquals(CarReservationHandlingRequest.CarReservationHandlingType.CreateReservation, answer.requestType)
        val reservation = answer.reservationList.single()
        assertEquals(1001, reservation.carId)
        // The created reservation becomes the provider's active one, and its id, as an Int, is
        // written to the current user.
        assertEquals(reservation, graph.reservationDataProvider.activeReservation)
        assertEquals(reservation.id.toInt(), graph.userDataProvider.currentUser.reservationId)

        // a second one is refused with the back end's code and its text
        CarReservationHandlingRequest().createReservation(ReservationCreateModel().apply { vehicleBase = VehicleDTO(Vehicle(carId = 1002)) })
        // With the first reservation still held, the second create is refused. Its error carries
        // the numeric code and the string resource that matches that code.
        val refused = next<CarReservationHandlingResponse>()
        assertFalse(refused.didSucceed())
        assertEquals(10402, refused.error.code)
        assertEquals(R.string.error_message_network_10402, refused.error.messageResource)
    }

    @Test
    fun theHistoryListsTheUsersReservationsNewestFirst() {
        CarReservationHandlingRequest().createReservation(ReservationCreateModel().apply { vehicleBase = VehicleDTO(Vehicle(carId = 1001)) })
        val made = next<CarReservationHandlingResponse>().reservationList.single()

        ReservationRequest().requestReservationHistory()

        val history = next<ReservationResponse>()
        assertTrue(history.didSucceed())
        // Newest first: the reservation just made must head the list.
        assertEquals(made.id, history.reservationList.first().id)
    }

    @Test
    fun anExpiredReservationIsNoLongerActive() {
        val made = CarReservationHandlingRequest().run {
            createReservation(ReservationCreateModel().apply {
                // A 60-second reservation, so the two-minute clock offset set below is enough to
                // put its end in the past.
                vehicleBase = VehicleDTO(Vehicle(carId = 1001)); reservationDurationSeconds = 60L
            })
            next<CarReservationHandlingResponse>().reservationList.single()
        }
        assertTrue(graph.reservationDataProvider.isReservationActive(made))
        assertNotNull(graph.reservationDataProvider.activeReservation)

        // the user's clock runs two minutes ahead of the server's
        graph.userDataProvider.currentUser.localTimeDifference = -Duration.ofMinutes(2).toMillis()
        // Recomputes the reservation's times with the new difference. The provider checks below
        // read the result, so this call must come before them.
        app.model.Reservation.updateSynchronizedTime(made)

        assertFalse(graph.reservationDataProvider.isReservationActive(made))
        assertNull(graph.reservationDataProvider.activeReservation)
        // Once the active reservation is gone, the user's reservation id is reset to 0.
        assertEquals(0, graph.userDataProvider.currentUser.reservationId)
    }

    @Test
    fun theSignedInUserIsRestoredFromStorageAndRefreshed() {
        val signedIn: UserAccount = graph.userDataProvider.currentUser

        // A second graph on the same context stands for an app restart. It must find the user that
        // setUp persisted.
        val restarted = LegacyGraph(context)
        restarted.bus.register(listener)
        // The user is restored at once, as the asserts right after show. The refresh from the back
        // end arrives later as a UserLogInEvent.
        restarted.userDataProvider.tryLoginFromPersistedData()

        assertEquals(signedIn.userId, restarted.userDataProvider.currentUser.userId)
        assertTrue(restarted.userDataProvider.isLoggedIn)
        val refreshed = next<UserDataProvider.UserLogInEvent>()
        assertEquals(4711, refreshed.user().userId)
        assertEquals(signedIn.accessTokenV1, refreshed.user().accessTokenV1)

        restarted.userDataProvider.logOut()
        // Logging out also removes the persisted account, so nothing is left to restore.
        assertNull(UserAccount.get(context))
    }

    @Test
    fun theTimeManagerTicksEveryHalfSecondWhileEnabled() {
        var ticks = 0
        val counter = object { @Subscribe fun on(e: TimeManager.OnTick) { ticks++ } }
        graph.bus.register(counter)
        val time = TimeManager()

        time.setTickEnabled(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Three ticks within 1100 ms at half-second steps means ticks at 0, 500 and 1000 ms, so
        // the first tick comes as soon as ticking is enabled.
        assertEquals(3, ticks)

        time.setTickEnabled(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Disabling stops the ticks: two more idle seconds add none.
        assertEquals(3, ticks)
    }
}
