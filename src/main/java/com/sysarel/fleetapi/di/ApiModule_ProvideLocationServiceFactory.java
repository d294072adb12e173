/*
 * Supplies LocationService by fetching the Retrofit from retrofitProvider and giving it to
 * ApiModule.provideLocationService. Each get() repeats the lookup and the module call, so whether
 * one instance is shared depends on the providers passed in.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the LocationService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLocationServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationService get() {
    return provideLocationService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLocationServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLocationServiceFactory(module, retrofitProvider);
  }

  public static LocationService provideLocationService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module throws a NullPointerException here rather than being handed
    // to the code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(retrofit));
  }
}
