/*
 * Provides the ReservationDao for injection and ties it to the database: each get() asks
 * dbProvider for the AppDatabase and passes it to PersistenceModule.provideReservationDao.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.persistence.dao.ReservationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The ReservationDao of the app database.
 */
public final class PersistenceModule_ProvideReservationDaoFactory implements Factory<ReservationDao> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideReservationDaoFactory(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ReservationDao get() {
    // The database is obtained at call time, so this factory can be built before the database is;
    // the DAO comes from whichever database the provider returns then.
    return provideReservationDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideReservationDaoFactory create(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    return new PersistenceModule_ProvideReservationDaoFactory(module, dbProvider);
  }

  public static ReservationDao provideReservationDao(PersistenceModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideReservationDao(db));
  }
}
