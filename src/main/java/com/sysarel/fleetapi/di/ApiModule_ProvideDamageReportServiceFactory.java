/*
 * Supplies DamageReportService by asking retrofitProvider for the Retrofit and handing it to
 * ApiModule.provideDamageReportService. Because only the module and provider are stored, each
 * get() performs both steps afresh, and the number of service instances follows from how often
 * get() is called.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.DamageReportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the DamageReportService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideDamageReportServiceFactory implements Factory<DamageReportService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDamageReportServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DamageReportService get() {
    return provideDamageReportService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideDamageReportServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDamageReportServiceFactory(module, retrofitProvider);
  }

  public static DamageReportService provideDamageReportService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module throws a NullPointerException here rather than reaching the
    // class that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideDamageReportService(retrofit));
  }
}
