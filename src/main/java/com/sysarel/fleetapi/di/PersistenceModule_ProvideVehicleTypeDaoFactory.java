/*
 * Produces VehicleTypeDao for injection. Construction only stores PersistenceModule and the
 * database provider; get() fetches the AppDatabase and then lets the module return its DAO.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.persistence.dao.VehicleTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The VehicleTypeDao of the app database.
 */
public final class PersistenceModule_ProvideVehicleTypeDaoFactory implements Factory<VehicleTypeDao> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideVehicleTypeDaoFactory(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleTypeDao get() {
    // The database is resolved before the module call, and the result then passes Dagger's null
    // check, which throws a NullPointerException on null.
    return provideVehicleTypeDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideVehicleTypeDaoFactory create(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    return new PersistenceModule_ProvideVehicleTypeDaoFactory(module, dbProvider);
  }

  public static VehicleTypeDao provideVehicleTypeDao(PersistenceModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleTypeDao(db));
  }
}
