/*
 * Tests the hardware actions: which buttons HardwareActionsConfig enables before and after the
 * vehicle is opened, which requests HardwareActionsViewModel sends, and how an error answer is
 * reported. It also checks that the library's sheets and dialog do not survive activity
 * recreation. Each test gets a fresh TestBackend, started before it and stopped after it.
 */
package com.sysarel.businesscomponents.bottomsheet

import android.os.Looper
import com.sysarel.businesscomponents.HostActivity
import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.businesscomponents.camera.CameraDialog
import com.sysarel.businesscomponents.camera.CameraMedia
import com.sysarel.businesscomponents.survey.SurveyIntroBottomSheet
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.Resource
import com.sysarel.testing.EntryPointApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class HardwareActionsTest {

    /**
     * JUnit creates a new instance per test, so each test has its own mock server.
     */
    private val backend = TestBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun beforeTheVehicleIsOpenedOnlyTheHornIsOfferedAfterwardsEveryConfiguredAction() {
        val all = HardwareActionsConfig(honk = true, cableLock = true, centralLock = true, saddleLock = true, tailboxLock = true)
        // Only the cable lock is configured here.
        val locksOnly = HardwareActionsConfig(honk = false, cableLock = true, centralLock = false, saddleLock = false, tailboxLock = false)

        all.reservationState = HardwareActionsConfig.ReservationState.PRE_RESERVATION
        locksOnly.reservationState = HardwareActionsConfig.ReservationState.PRE_RESERVATION
        assertTrue(all.honkEnabled)
        assertFalse(all.centralLockEnabled || all.cableLockEnabled || all.saddleCompartmentEnabled || all.tailboxEnabled)
        // Before opening, even a configured lock does not count.
        assertFalse(locksOnly.isMultipleHardwareButtonEnabled)

        all.reservationState = HardwareActionsConfig.ReservationState.CAR_OPEN
        locksOnly.reservationState = HardwareActionsConfig.ReservationState.CAR_OPEN
        assertTrue(all.honkEnabled && all.centralLockEnabled && all.cableLockEnabled && all.saddleCompartmentEnabled && all.tailboxEnabled)
        // After opening, the single configured lock is enough for this flag, while unconfigured
        // parts stay off.
        assertTrue(locksOnly.isMultipleHardwareButtonEnabled)
        assertFalse(locksOnly.saddleCompartmentEnabled)
    }

    @Test
    fun eachActionOpensItsPartOfTheVehicleAndAFailureComesBackWithTheBackEndsCode() {
        val viewModel = HardwareActionsViewModel(backend.fleetAPI)
        val results = mutableListOf<Resource<Any>>()
        // Records every emission so the statuses can be compared in order.
        viewModel.hardwareActionLiveData.observeForever { results += it }
        // Waits for a new emission after each call, so each call is answered before the next
        // answer is queued and requests line up with responses.
        fun run(action: () -> Unit) {
            val before = results.size
            action()
            awaitOnMain { results.size > before }
        }

        backend.enqueue(200, """{"reservationId": 42}""")
        run { viewModel.openCableLock(7, 42) }
        backend.enqueue(200, """{"status": "OK", "data": {}}""")
        run { viewModel.greet(42) }
        // An error status with a code in the body, which the view model is expected to report as
        // ERROR carrying that code.
        backend.enqueue(409, """{"code": 10601, "error": "The vehicle is offline", "key": "hardware"}""")
        run { viewModel.openTailbox(7, 42) }

        // takeRequest returns requests in arrival order: cable lock, greet, tailbox.
        val cable = backend.server.takeRequest()
        assertEquals("PUT /api/prod/v3.02/users/7/reservations/42/cable-lock", "${cable.method} ${cable.path}")
        // Opening is sent as lock false.
        assertEquals("""{"lock":false}""", cable.body.readUtf8())
        assertEquals("/api/v4/reservations/42/greet", backend.server.takeRequest().path)
        assertEquals("""{"lock":false}""", backend.server.takeRequest().body.readUtf8())
        assertEquals(listOf(Resource.Status.SUCCESS, Resource.Status.SUCCESS, Resource.Status.ERROR), results.map { it.status })
        var error: FleetError? = null
        // handleStatus calls error with the FleetError built from the 409 body.
        results[2].handleStatus(error = { error = it })
        assertEquals(10601, error?.code)
    }

    @Test
    fun aSheetOrDialogShownWhileTheActivityIsRecreatedCloses() {
        // setup runs the lifecycle up to resumed.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val config = HardwareActionsConfig(honk = true, cableLock = true, centralLock = false, saddleLock = false, tailboxLock = false)
        HardwareActionsBottomSheet(config, 7, 42).show(host.get().supportFragmentManager, null)
        SurveyIntroBottomSheet(host.get()).show(host.get().supportFragmentManager, null)
        CameraDialog(listOf(CameraMedia(1, "Front"))).show(host.get().supportFragmentManager, null)
        // Lets the pending fragment transactions commit.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, host.get().supportFragmentManager.fragments.size)

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // host.get now returns the recreated activity, and none of the three fragments came back.
        assertEquals(emptyList<Any>(), host.get().supportFragmentManager.fragments)
    }
}
