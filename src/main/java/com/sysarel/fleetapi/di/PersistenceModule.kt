/*
 * Gives Dagger the app database and its DAOs. The database is created once from the application
 * context, and each DAO provider takes its DAO from that single instance, so every injected DAO
 * works on the same database.
 */
package com.sysarel.fleetapi.di

import android.content.Context
import com.sysarel.fleetapi.persistence.AppDatabase
import com.sysarel.fleetapi.persistence.dao.ConfigDao
import com.sysarel.fleetapi.persistence.dao.ReservationDao
import com.sysarel.fleetapi.persistence.dao.VehicleDao
import com.sysarel.fleetapi.persistence.dao.VehicleTypeDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class PersistenceModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // AppDatabase.getDatabase receives the application context, not an activity context.
        return AppDatabase.getDatabase(context)
    }


    @Provides
    @Singleton
    fun provideVehicleDao(db: AppDatabase): VehicleDao {
        // Depends on the singleton AppDatabase, so this DAO and the ones below all come from the
        // same database object.
        return db.vehiclesDao()
    }

    @Provides
    @Singleton
    fun provideVehicleTypeDao(db: AppDatabase): VehicleTypeDao {
        return db.vehicleTypeDao()
    }

    @Provides
    @Singleton
    fun provideReservationDao(db: AppDatabase): ReservationDao {
        return db.reservationDao()
    }

    @Provides
    @Singleton
    fun provideConfigDao(db: AppDatabase): ConfigDao {
        return db.configDao()
    }
}
