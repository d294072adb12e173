/*
 * Dagger factory for the GsonConverterFactory binding. get() defers to the static
 * provideConverter, which calls the module and rejects a null result. Each request gets whatever
 * the module returns, with no caching in this class.
 */
package com.sysarel.directionsapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the Gson converter factory for the directions Retrofit.
 */
public final class DirectionsApiModule_ProvideConverterFactory implements Factory<GsonConverterFactory> {
  private final DirectionsApiModule module;

  public DirectionsApiModule_ProvideConverterFactory(DirectionsApiModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideConverter(module);
  }

  public static DirectionsApiModule_ProvideConverterFactory create(DirectionsApiModule module) {
    return new DirectionsApiModule_ProvideConverterFactory(module);
  }

  public static GsonConverterFactory provideConverter(DirectionsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverter());
  }
}
