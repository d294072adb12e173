/*
 * Gives the graph the ConfigDao. get() resolves the AppDatabase through dbProvider first, and
 * PersistenceModule then returns the DAO from that database.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.persistence.dao.ConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The ConfigDao of the app database.
 */
public final class PersistenceModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideConfigDaoFactory(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ConfigDao get() {
    return provideConfigDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideConfigDaoFactory create(PersistenceModule module, Provider<AppDatabase> dbProvider) {
    return new PersistenceModule_ProvideConfigDaoFactory(module, dbProvider);
  }

  public static ConfigDao provideConfigDao(PersistenceModule instance, AppDatabase db) {
    // A null DAO from the module is turned into a NullPointerException, so a ConfigDao obtained
    // through this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDao(db));
  }
}
