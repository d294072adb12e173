/*
 * Builds TermsService on demand for the graph. create() or the constructor binds the ApiModule and
 * the Retrofit provider, and get() combines them through the static provideTermsService.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.TermsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the TermsService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideTermsServiceFactory implements Factory<TermsService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTermsServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TermsService get() {
    return provideTermsService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTermsServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTermsServiceFactory(module, retrofitProvider);
  }

  /**
   * Static so that a caller holding a module and a Retrofit can get the service without a factory;
   * a null from the module ends in a NullPointerException.
   */
  public static TermsService provideTermsService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTermsService(retrofit));
  }
}
