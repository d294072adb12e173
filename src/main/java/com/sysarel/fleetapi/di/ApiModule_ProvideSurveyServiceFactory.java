/*
 * Supplies SurveyService to Dagger. The factory holds the ApiModule and a Retrofit provider, and
 * each get() resolves a Retrofit and then lets the module build the service.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.SurveyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the SurveyService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideSurveyServiceFactory implements Factory<SurveyService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSurveyServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyService get() {
    return provideSurveyService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSurveyServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSurveyServiceFactory(module, retrofitProvider);
  }

  public static SurveyService provideSurveyService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null service fails at injection rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyService(retrofit));
  }
}
