/*
 * Supplies MobileService: get() asks retrofitProvider for the Retrofit and hands it to
 * ApiModule.provideMobileService. Nothing is cached, so each call repeats both the lookup and the
 * module call.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.MobileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the MobileService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideMobileServiceFactory implements Factory<MobileService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMobileServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileService get() {
    return provideMobileService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMobileServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMobileServiceFactory(module, retrofitProvider);
  }

  public static MobileService provideMobileService(ApiModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException here instead of reaching the code that
    // injects the service.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileService(retrofit));
  }
}
