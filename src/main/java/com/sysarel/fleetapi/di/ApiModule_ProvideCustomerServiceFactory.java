/*
 * Supplies CustomerService: get() takes the Retrofit from retrofitProvider and lets
 * ApiModule.provideCustomerService build the service from it. Every call repeats the provider
 * lookup and the module call, so instance sharing depends on what the providers return.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the CustomerService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideCustomerServiceFactory implements Factory<CustomerService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCustomerServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerService get() {
    return provideCustomerService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCustomerServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCustomerServiceFactory(module, retrofitProvider);
  }

  public static CustomerService provideCustomerService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null from the module fail at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerService(retrofit));
  }
}
