/*
 * Supplies LogService by passing the Retrofit from retrofitProvider to
 * ApiModule.provideLogService. Every get() calls the provider and the module again, because this
 * class holds no instance of the service.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.LogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the LogService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideLogServiceFactory implements Factory<LogService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLogServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogService get() {
    return provideLogService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLogServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLogServiceFactory(module, retrofitProvider);
  }

  public static LogService provideLogService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null module result fail at once with a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogService(retrofit));
  }
}
