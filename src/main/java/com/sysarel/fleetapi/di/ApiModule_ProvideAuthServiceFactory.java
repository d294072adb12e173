/*
 * Supplies AuthService: get() fetches the Retrofit from retrofitProvider and hands it to
 * ApiModule.provideAuthService. Both steps repeat on every call, because this class stores only
 * the module and the provider.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the AuthService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideAuthService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(retrofit));
  }
}
