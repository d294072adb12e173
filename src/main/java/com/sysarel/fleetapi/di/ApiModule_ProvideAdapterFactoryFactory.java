/*
 * Supplies the Retrofit call adapter factory by calling ApiModule.provideAdapterFactory on every
 * get(); this class keeps no instance of its own and takes no other dependencies.
 */
package com.sysarel.fleetapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

/**
 * The RxJava2 call adapter of the fleet Retrofit.
 */
public final class ApiModule_ProvideAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final ApiModule module;

  public ApiModule_ProvideAdapterFactoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideAdapterFactory(module);
  }

  public static ApiModule_ProvideAdapterFactoryFactory create(ApiModule module) {
    return new ApiModule_ProvideAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideAdapterFactory(ApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // adapter factory fails here instead of later while Retrofit is built.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterFactory());
  }
}
