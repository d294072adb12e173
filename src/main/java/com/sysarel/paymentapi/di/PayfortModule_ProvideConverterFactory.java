/*
 * Provides the GsonConverterFactory built by PayfortModule.provideConverter, passing it the Gson
 * instance that gsonProvider yields at the moment get() runs; a null result is rejected with a
 * NullPointerException.
 */
package com.sysarel.paymentapi.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class PayfortModule_ProvideConverterFactory implements Factory<GsonConverterFactory> {
  private final PayfortModule module;

  private final Provider<Gson> gsonProvider;

  public PayfortModule_ProvideConverterFactory(PayfortModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // Gson is resolved on each call, so whether converters share one Gson depends on how
    // gsonProvider is scoped, not on this class.
    return provideConverter(module, gsonProvider.get());
  }

  public static PayfortModule_ProvideConverterFactory create(PayfortModule module,
      Provider<Gson> gsonProvider) {
    return new PayfortModule_ProvideConverterFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideConverter(PayfortModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverter(gson));
  }
}
