/*
 * Hands the graph its AppDatabase. get() obtains a Context from the provider and asks
 * PersistenceModule for the database; a null result throws a NullPointerException.
 */
package com.sysarel.fleetapi.di;

import android.content.Context;

import com.sysarel.fleetapi.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The app's one Room database.
 */
public final class PersistenceModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideAppDatabaseFactory(PersistenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is stored between calls here, so whether repeated calls share one database is up to
    // the module method and whatever wraps this factory.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static PersistenceModule_ProvideAppDatabaseFactory create(PersistenceModule module, Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(PersistenceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
