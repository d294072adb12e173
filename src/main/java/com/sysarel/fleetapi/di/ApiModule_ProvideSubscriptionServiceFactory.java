/*
 * Hands the dependency graph a SubscriptionService. get() pulls a Retrofit from the provider and
 * passes it, with the stored ApiModule, to the module's own provider method through the static
 * helper, which rejects a null result.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the SubscriptionService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSubscriptionServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionService get() {
    // No instance is kept here, so every call asks the provider for a Retrofit and runs the module
    // method again.
    return provideSubscriptionService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSubscriptionServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSubscriptionServiceFactory(module, retrofitProvider);
  }

  public static SubscriptionService provideSubscriptionService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionService(retrofit));
  }
}
