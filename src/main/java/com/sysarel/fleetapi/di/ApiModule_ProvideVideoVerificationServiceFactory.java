/*
 * Supplies VideoVerificationService for injection. The factory keeps the ApiModule and the
 * Retrofit provider, and get() builds the service by passing a freshly obtained Retrofit to the
 * module through the static provideVideoVerificationService.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.VideoVerificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the VideoVerificationService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideVideoVerificationServiceFactory implements Factory<VideoVerificationService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVideoVerificationServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoVerificationService get() {
    return provideVideoVerificationService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVideoVerificationServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVideoVerificationServiceFactory(module, retrofitProvider);
  }

  public static VideoVerificationService provideVideoVerificationService(ApiModule instance, Retrofit retrofit) {
    // Static so the same module call and null check serve both get() and callers that already hold
    // a Retrofit; a null service raises a NullPointerException right here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoVerificationService(retrofit));
  }
}
