/*
 * Produces VehicleService for the graph by pairing the ApiModule with a Retrofit provider. get()
 * is the only path that touches the provider, and the static helper does the module call plus the
 * null check.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.VehicleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the VehicleService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideVehicleServiceFactory implements Factory<VehicleService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleService get() {
    // The Retrofit is resolved lazily here, so constructing the factory does not yet ask for a
    // Retrofit.
    return provideVehicleService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleServiceFactory(module, retrofitProvider);
  }

  public static VehicleService provideVehicleService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleService(retrofit));
  }
}
