/*
 * Supplies NotificationService by taking the Retrofit from retrofitProvider and letting
 * ApiModule.provideNotificationService build the service from it. Each get() performs both steps
 * afresh, so the number of instances follows from how often get() is called and from what the
 * provider returns.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the NotificationService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNotificationServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNotificationServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNotificationServiceFactory(module, retrofitProvider);
  }

  public static NotificationService provideNotificationService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService(retrofit));
  }
}
