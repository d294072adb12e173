/*
 * Exercises the Room DAOs on an in-memory AppDatabase. Writes go through the DAO save methods, and
 * reads come back as LiveData that current() turns into a value. The query and transaction
 * executors run their work at once on the calling thread, so a save has finished before the next
 * line runs. Only the delivery of LiveData values still waits for the main looper. Each test gets
 * a new database, so no rows carry over between tests.
 */
package com.sysarel.fleetapi.persistence

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.sysarel.fleetapi.model.Damage
import com.sysarel.fleetapi.model.FleetAddon
import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.ReservationState
import com.sysarel.fleetapi.model.ServiceType
import com.sysarel.fleetapi.model.Vehicle
import com.sysarel.fleetapi.model.VehicleType
import com.sysarel.fleetapi.model.config.FleetConfig
import com.sysarel.fleetapi.model.config.MenuConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The DAOs on an in-memory AppDatabase (AppDatabase_Impl's schema); queries run on the test thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Observes just long enough to receive the value, and returns null both when nothing was
     * delivered and when the query found no row.
     */
    private fun <T> LiveData<T>.current(): T? {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        // Room computes on the query executor and posts the value to the main looper
        shadowOf(Looper.getMainLooper()).idle()
        removeObserver(observer)
        return value
    }

    @Test
    fun deleteAndInsertReplacesTheStoredVehiclesAndKeepsTheirLists() = runBlocking {
        val dao = db.vehiclesDao()
        // Two rows that the next call has to remove.
        dao.save(listOf(Vehicle(carId = 1, title = "old"), Vehicle(carId = 2)))
        // The damages and fleetAddons lists must survive storing and come back equal.
        val fresh = Vehicle(
            carId = 3, isClean = false, lat = 52.5, reservationState = 2,
            damages = listOf(Damage(4, "scratch")), fleetAddons = mutableListOf(FleetAddon(9, "Helmet", "1.00"))
        )

        dao.deleteAndInsert(listOf(fresh))

        assertEquals(listOf(fresh), dao.getAll().current())
        // The old row for car 1 is gone along with car 2.
        assertNull(dao.getById(1).current())
    }

    @Test
    fun aReservationIsFoundForItsOwnUserOnly() = runBlocking {
        val dao = db.reservationDao()
        val reservation = Reservation(
            reservationId = 11, userId = 5, serviceType = ServiceType.FREE_FLOATING,
            reservationState = ReservationState.STARTED, isParkModeEnabled = true, cost = 3.5
        )
        dao.save(reservation)
        dao.save(Reservation(reservationId = 12, userId = 6))

        // The first argument is the reservation id and the second the user id: reservation 11 with
        // user 5 matches.
        assertEquals(reservation, dao.getByUserId(11, 5).current())
        // Reservation 11 belongs to user 5, so asking for it as user 6 gives null.
        assertNull(dao.getByUserId(11, 6).current())
        // Reservation 12 of user 6 is left out of user 5's list.
        assertEquals(listOf(reservation), dao.getAllForUserId(5).current())
    }

    @Test
    fun savingAgainOverwritesTheRowWithTheSameKey() = runBlocking {
        val dao = db.vehicleTypeDao()
        dao.save(VehicleType(vehicleTypeId = 1, title = "Scooter"))
        // Both rows use key 1, so the second save replaces the first instead of adding a row.
        dao.save(VehicleType(vehicleTypeId = 1, title = "E-Scooter"))

        assertEquals(listOf("E-Scooter"), dao.getAll().current()?.map { it.title })
    }

    @Test
    fun theConfigIsStoredAsItsParts() = runBlocking {
        val dao = db.configDao()
        // With nothing saved yet, the config reads as null.
        assertNull(dao.getConfig().current())
        val config = FleetConfig(id = 1, menu = MenuConfig(faq = false, info = true))

        dao.save(config)

        // The nested MenuConfig comes back equal as well.
        assertEquals(config, dao.getConfig().current())
    }
}
