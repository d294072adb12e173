/*
 * Supplies InvoiceService by handing the Retrofit from retrofitProvider to
 * ApiModule.provideInvoiceService. Nothing is cached here: every get() resolves the Retrofit and
 * calls the module again.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.InvoiceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the InvoiceService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideInvoiceServiceFactory implements Factory<InvoiceService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideInvoiceServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceService get() {
    return provideInvoiceService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideInvoiceServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideInvoiceServiceFactory(module, retrofitProvider);
  }

  public static InvoiceService provideInvoiceService(ApiModule instance, Retrofit retrofit) {
    // A null from the module becomes an immediate NullPointerException, so get() never returns
    // null to the code that injects the service.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoiceService(retrofit));
  }
}
