/*
 * Supplies PointsOfInterestService: get() fetches the Retrofit from retrofitProvider and passes it
 * to ApiModule.providePointsOfInterestService. Both steps repeat on each call, since this class
 * keeps no instance, so whether callers share one service depends on the providers passed in.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.PointsOfInterestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the PointsOfInterestService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvidePointsOfInterestServiceFactory implements Factory<PointsOfInterestService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePointsOfInterestServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PointsOfInterestService get() {
    return providePointsOfInterestService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePointsOfInterestServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePointsOfInterestServiceFactory(module, retrofitProvider);
  }

  public static PointsOfInterestService providePointsOfInterestService(ApiModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException here instead of reaching the code that
    // injects the service.
    return Preconditions.checkNotNullFromProvides(instance.providePointsOfInterestService(retrofit));
  }
}
