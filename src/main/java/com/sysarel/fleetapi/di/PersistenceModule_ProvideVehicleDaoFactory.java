/*
 * Resolves VehicleDao for the graph. The stored PersistenceModule takes the AppDatabase that
 * dbProvider yields on each get() and returns its DAO, checked against null.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.persistence.dao.VehicleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The VehicleDao of the app database.
 */
public final class PersistenceModule_ProvideVehicleDaoFactory implements Factory<VehicleDao> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideVehicleDaoFactory(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleDao get() {
    return provideVehicleDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideVehicleDaoFactory create(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    return new PersistenceModule_ProvideVehicleDaoFactory(module, dbProvider);
  }

  public static VehicleDao provideVehicleDao(PersistenceModule instance, AppDatabase db) {
    // Static so the module call and the null check also serve a caller that already has the
    // database; a null DAO throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleDao(db));
  }
}
