/*
 * Resolves UserService for dependency injection: the stored ApiModule turns a Retrofit, fetched
 * from the provider on each get(), into the service.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the UserService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUserServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static UserService provideUserService(ApiModule instance, Retrofit retrofit) {
    // A null from the module is never passed on; Dagger's check throws a NullPointerException,
    // because the provider method is not marked nullable, so every injected UserService is
    // present.
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }
}
