/*
 * Supplies LanguageService: get() resolves the Retrofit through retrofitProvider and passes it to
 * ApiModule.provideLanguageService. Both steps run on every call, since this class stores only the
 * module and the provider.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.LanguageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the LanguageService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideLanguageServiceFactory implements Factory<LanguageService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLanguageServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LanguageService get() {
    return provideLanguageService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLanguageServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLanguageServiceFactory(module, retrofitProvider);
  }

  public static LanguageService provideLanguageService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException, so the
    // failure surfaces here and not where the service is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageService(retrofit));
  }
}
