/*
 * Supplies ConfigService by resolving the Retrofit through retrofitProvider and passing it to
 * ApiModule.provideConfigService. The lookup and the module call both happen on every get(); this
 * class caches nothing.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ConfigService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConfigServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigService get() {
    return provideConfigService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideConfigServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConfigServiceFactory(module, retrofitProvider);
  }

  public static ConfigService provideConfigService(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // failure shows at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(retrofit));
  }
}
