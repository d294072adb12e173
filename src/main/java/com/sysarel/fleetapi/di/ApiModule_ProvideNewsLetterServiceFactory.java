/*
 * Supplies NewsletterService by resolving the Retrofit through retrofitProvider and passing it to
 * ApiModule.provideNewsLetterService. The lookup and the module call happen on every get(); this
 * class stores only the module and the provider.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.NewsletterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the NewsletterService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideNewsLetterServiceFactory implements Factory<NewsletterService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNewsLetterServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsletterService get() {
    return provideNewsLetterService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNewsLetterServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNewsLetterServiceFactory(module, retrofitProvider);
  }

  public static NewsletterService provideNewsLetterService(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // failure appears at injection time and not at first use of the service.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsLetterService(retrofit));
  }
}
