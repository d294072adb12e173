/*
 * Turns a Retrofit into a VehicleTypeService for injection. The constructor only stores the module
 * and provider; get() fetches the Retrofit and delegates to provideVehicleTypeService, which calls
 * the module and checks the result.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.VehicleTypeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the VehicleTypeService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideVehicleTypeServiceFactory implements Factory<VehicleTypeService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleTypeServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleTypeService get() {
    return provideVehicleTypeService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleTypeServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleTypeServiceFactory(module, retrofitProvider);
  }

  public static VehicleTypeService provideVehicleTypeService(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException instead of returning null, so every injection point can treat
    // the service as present.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleTypeService(retrofit));
  }
}
