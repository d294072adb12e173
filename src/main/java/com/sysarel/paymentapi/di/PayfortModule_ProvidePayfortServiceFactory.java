/*
 * Creates the PayfortService from a Retrofit instance: get() resolves Retrofit from
 * retrofitProvider and passes it to PayfortModule.providePayfortService, so the service depends on
 * the Retrofit chain built in PayfortModule_ProvideRetrofitFactory-style providers.
 */
package com.sysarel.paymentapi.di;

import com.sysarel.paymentapi.service.PayfortService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PayfortModule_ProvidePayfortServiceFactory implements Factory<PayfortService> {
  private final PayfortModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PayfortModule_ProvidePayfortServiceFactory(PayfortModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayfortService get() {
    return providePayfortService(module, retrofitProvider.get());
  }

  public static PayfortModule_ProvidePayfortServiceFactory create(PayfortModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PayfortModule_ProvidePayfortServiceFactory(module, retrofitProvider);
  }

  /**
   * Despite its name, the retrofitProvider parameter here is the already resolved Retrofit object,
   * not a Provider; a null service from the module raises a NullPointerException.
   */
  public static PayfortService providePayfortService(PayfortModule instance,
      Retrofit retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePayfortService(retrofitProvider));
  }
}
