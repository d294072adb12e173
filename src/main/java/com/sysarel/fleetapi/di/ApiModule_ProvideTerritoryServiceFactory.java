/*
 * Gives the graph its TerritoryService. get() asks retrofitProvider for the Retrofit at call time,
 * not at construction, and hands it to ApiModule.provideTerritoryService through the static method
 * below.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.TerritoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the TerritoryService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideTerritoryServiceFactory implements Factory<TerritoryService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTerritoryServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TerritoryService get() {
    // Each call yields whatever the module returns for that call; this class caches nothing, so
    // any sharing of one instance is left to whatever wraps this factory.
    return provideTerritoryService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTerritoryServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTerritoryServiceFactory(module, retrofitProvider);
  }

  public static TerritoryService provideTerritoryService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTerritoryService(retrofit));
  }
}
