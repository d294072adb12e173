/*
 * Dagger factory that calls the module's provideAdapterFactory on every get(), with no caching
 * here, and throws if the module returns null. The static provideAdapterFactory lets a component
 * skip the factory instance.
 */
package com.sysarel.directionsapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

/**
 * Supplies the RxJava 2 call adapter factory for the directions Retrofit.
 */
public final class DirectionsApiModule_ProvideAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final DirectionsApiModule module;

  public DirectionsApiModule_ProvideAdapterFactoryFactory(DirectionsApiModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideAdapterFactory(module);
  }

  public static DirectionsApiModule_ProvideAdapterFactoryFactory create(DirectionsApiModule module) {
    return new DirectionsApiModule_ProvideAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideAdapterFactory(DirectionsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterFactory());
  }
}
