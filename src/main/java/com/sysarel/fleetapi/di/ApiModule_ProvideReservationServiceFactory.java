/*
 * Supplies ReservationService: get() asks retrofitProvider for the Retrofit and hands it to
 * ApiModule.provideReservationService. Both steps run on every call, so whether one instance is
 * shared depends on the providers passed in, not on this class.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.ReservationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ReservationService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideReservationServiceFactory implements Factory<ReservationService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReservationServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReservationService get() {
    return provideReservationService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideReservationServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReservationServiceFactory(module, retrofitProvider);
  }

  public static ReservationService provideReservationService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null module result fail at once with a
    // NullPointerException, so get() never returns null to the code that injects the service.
    return Preconditions.checkNotNullFromProvides(instance.provideReservationService(retrofit));
  }
}
