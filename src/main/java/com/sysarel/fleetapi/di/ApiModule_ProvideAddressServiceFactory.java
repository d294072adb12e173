/*
 * Supplies AddressService by passing the Retrofit from retrofitProvider to
 * ApiModule.provideAddressService. Each get() asks the provider again and calls the module again,
 * so whether callers share one instance depends on the providers passed in, not on this class.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.AddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the AddressService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideAddressServiceFactory implements Factory<AddressService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAddressServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressService get() {
    return provideAddressService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAddressServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAddressServiceFactory(module, retrofitProvider);
  }

  public static AddressService provideAddressService(ApiModule instance, Retrofit retrofit) {
    // A null result from the module raises a NullPointerException here rather than reaching the
    // code that injects the service.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressService(retrofit));
  }
}
