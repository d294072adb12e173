/*
 * Supplies the GsonConverterFactory by calling ApiModule.provideConverter each time get() runs. It
 * holds only the module and depends on nothing else.
 */
package com.sysarel.fleetapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Gson converter of the fleet Retrofit.
 */
public final class ApiModule_ProvideConverterFactory implements Factory<GsonConverterFactory> {
  private final ApiModule module;

  public ApiModule_ProvideConverterFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideConverter(module);
  }

  public static ApiModule_ProvideConverterFactory create(ApiModule module) {
    return new ApiModule_ProvideConverterFactory(module);
  }

  public static GsonConverterFactory provideConverter(ApiModule instance) {
    // A null converter from the module is rejected with a NullPointerException instead of being
    // passed on to the Retrofit assembly.
    return Preconditions.checkNotNullFromProvides(instance.provideConverter());
  }
}
