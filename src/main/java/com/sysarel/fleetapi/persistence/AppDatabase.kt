/*
 * Holds the one Room database behind the fleet back end's cached vehicles, vehicle types,
 * reservations and configuration, and hands out a DAO for each. Callers go through getDatabase,
 * which builds the database once under the name fleet_database and keeps it in instance for the
 * rest of the process.
 */
package com.sysarel.fleetapi.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sysarel.fleetapi.BuildConfig
import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.Vehicle
import com.sysarel.fleetapi.model.VehicleType
import com.sysarel.fleetapi.model.config.FleetConfig
import com.sysarel.fleetapi.persistence.converter.ConfigConverters
import com.sysarel.fleetapi.persistence.converter.VehicleConverters
import com.sysarel.fleetapi.persistence.dao.ConfigDao
import com.sysarel.fleetapi.persistence.dao.ReservationDao
import com.sysarel.fleetapi.persistence.dao.VehicleDao
import com.sysarel.fleetapi.persistence.dao.VehicleTypeDao

/**
 * The cache of the fleet back end's answers. A schema of another version is dropped and built
 * anew, since everything in it can be fetched again.
 */
@Database(
    entities = [Vehicle::class, VehicleType::class, Reservation::class, FleetConfig::class],
    version = BuildConfig.DATABASE_VERSION,
    exportSchema = false
)
/**
 * Converters listed here apply to every entity and DAO of this database.
 */
@TypeConverters(VehicleConverters::class, ConfigConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun vehiclesDao(): VehicleDao

    abstract fun vehicleTypeDao(): VehicleTypeDao

    abstract fun reservationDao(): ReservationDao

    abstract fun configDao(): ConfigDao

    companion object {
        /**
         * The name of the file on disk; changing it opens a new, empty database and leaves the old
         * file in place.
         */
        private const val DATABASE_NAME = "fleet_database"

        /**
         * Volatile, so a thread that skips the lock still sees a fully built database once another
         * thread has stored it.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One database per process.
         */
        @JvmStatic
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Two threads can both see null before the lock, so the second null check stops
                // them from building two databases; applicationContext keeps an Activity passed in
                // as context from being held for the life of the process.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
