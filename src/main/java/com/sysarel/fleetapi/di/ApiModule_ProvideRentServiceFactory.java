/*
 * Supplies RentService by passing the Retrofit from retrofitProvider to
 * ApiModule.provideRentService. Each get() performs both the lookup and the module call again,
 * because this class stores only the module and the provider.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.RentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the RentService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideRentServiceFactory implements Factory<RentService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRentServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RentService get() {
    return provideRentService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRentServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRentServiceFactory(module, retrofitProvider);
  }

  public static RentService provideRentService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module is rejected with an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRentService(retrofit));
  }
}
