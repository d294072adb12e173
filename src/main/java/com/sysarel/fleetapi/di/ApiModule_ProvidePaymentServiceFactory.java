/*
 * Supplies PaymentService by handing the Retrofit from retrofitProvider to
 * ApiModule.providePaymentService. Every get() resolves the Retrofit and calls the module again,
 * because only the module and the provider are stored here.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the PaymentService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePaymentServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentService get() {
    return providePaymentService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePaymentServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePaymentServiceFactory(module, retrofitProvider);
  }

  public static PaymentService providePaymentService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentService(retrofit));
  }
}
