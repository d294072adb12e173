/*
 * Drives the two-factor e-mail and SMS view models, and their dialogs, against a TestBackend that
 * is started before and stopped after every test. Each step enqueues a canned HTTP answer and then
 * makes the call it answers. A forever observer appends every emitted state to a list, and the
 * helper waits on the main thread until that list grows. The states are then checked by position.
 * The last test shows both dialogs, recreates the host activity and checks that nothing is left
 * open and no further request was sent.
 */
package com.sysarel.businesscomponents.twofactorauth

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.sysarel.businesscomponents.HostActivity
import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.fleetapi.model.ReservationRequestBody
import com.sysarel.testing.EntryPointApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * How the code dialogs read the back end's answers: e-mail login (v3 then v4) and opening a vehicle
 * with an SMS code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class TwoFactorAuthTest {

    /**
     * JUnit builds a new instance of this class per test method, so every test gets its own
     * backend.
     */
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun emailLoginAsksForTheCodeThenReportsANewCodeThenAcceptsTheTypedCode() {
        val viewModel = TwoFactorAuthEmailViewModel(backend.fleetAPI)
        val states = mutableListOf<TwoFactorAuthEmailViewModel.State>()
        viewModel.stateLiveData.observeForever { states += it }
        // Waiting until the list is longer than it was before the call keeps the steps in
        // sequence: the next answer is enqueued only after the previous call has produced a state.
        fun login(code: String = "") {
            val before = states.size
            viewModel.login(code)
            awaitOnMain { states.size > before }
        }

        backend.enqueue(200, """{"userId": 7, "code": 900001}""")
        login()
        // Set before the second call, which is expected to turn into NewCode rather than a second
        // TwoFactorAuth.
        viewModel.isNewCodeSent = true
        backend.enqueue(200, """{"userId": 7, "code": 900001}""")
        login()
        viewModel.lastDigitTyped = true
        // The typed-code login consumes two answers, and the Validated state must carry the token
        // of the second one.
        backend.enqueue(200, """{"userId": 7, "accessToken": "v3"}""")
        backend.enqueue(200, """{"status": "OK", "data": {"token": "v4"}}""")
        login("123456")

        assertEquals(TwoFactorAuthEmailViewModel.State.TwoFactorAuth, states[0])
        assertEquals(TwoFactorAuthEmailViewModel.State.NewCode, states[1])
        val validated = states[2] as TwoFactorAuthEmailViewModel.State.Validated
        assertEquals("v4", validated.response.auth?.token)
    }

    @Test
    fun openingTheVehicleAsksForTheSmsCodeAndTellsAWrongCodeFromOtherErrors() {
        val viewModel = TwoFactorAuthSmsViewModel(backend.fleetAPI)
        val states = mutableListOf<TwoFactorAuthSmsViewModel.State>()
        viewModel.stateLiveData.observeForever { states += it }
        val request = ReservationRequestBody(carId = 5)
        fun open() {
            val before = states.size
            // The first argument lands in the path as the user and the second as the reservation:
            // 7 and 42 give users/7/reservations/42 in the path checked at the end.
            viewModel.openVehicle(7, 42, request)
            awaitOnMain { states.size > before }
        }

        backend.enqueue(400, """{"code": 10500, "error": "Code required", "key": "otp"}""")
        open()
        // The same request object is reused across calls, so changing its pin changes what the
        // later calls send.
        request.pin = "0000"
        backend.enqueue(400, """{"code": 10502, "error": "Wrong code", "key": "otp"}""")
        open()
        request.pin = "1234"
        // A 409 with code 10301 must become a generic Error that keeps the back end's code, unlike
        // the 10502 answer, which becomes InvalidCode carrying the error text.
        backend.enqueue(409, """{"code": 10301, "error": "Vehicle not reachable", "key": "vehicle"}""")
        open()
        backend.enqueue(200, """{"reservationId": 42, "carId": 5}""")
        open()

        assertEquals(TwoFactorAuthSmsViewModel.State.TwoFactorAuth, states[0])
        assertEquals("Wrong code", (states[1] as TwoFactorAuthSmsViewModel.State.InvalidCode).response.message)
        assertEquals(10301, (states[2] as TwoFactorAuthSmsViewModel.State.Error).response.code)
        val opened = states[3] as TwoFactorAuthSmsViewModel.State.Success
        assertEquals(42, opened.response?.reservationId)
        assertTrue(opened.otp)
        // Reading the first request taken, which is the first open call.
        assertEquals("/api/prod/v3.02/users/7/reservations/42/car/open", backend.server.takeRequest().path)
    }

    @Test
    fun aCodeDialogShownWhileTheActivityIsRecreatedClosesWithoutSendingAnythingMore() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        backend.enqueue(400, """{"code": 10500, "error": "Code required", "key": "otp"}""")
        TwoFactorAuthSmsDialog("+491701234567", TwoFactorAuthSmsDialog.ReservationType.OpenVehicle(42, 7, ReservationRequestBody(carId = 5)))
            .openVehicle(host.get().supportFragmentManager, {}, {})
        backend.enqueue(200, """{"userId": 7, "code": 900001}""")
        TwoFactorAuthEmailDialog("driver@example.com").show(host.get().supportFragmentManager, {}, {})
        // Both dialogs must have sent their first request before the recreation, or the final
        // count would not tell late requests apart.
        awaitOnMain { backend.server.requestCount == 2 }

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // (the SMS consent client keeps a headless fragment of its own)
        assertEquals(emptyList<Any>(), host.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
        // The count is still two, so neither restored dialog fetched anything after the
        // recreation.
        assertEquals(2, backend.server.requestCount)
    }
}
