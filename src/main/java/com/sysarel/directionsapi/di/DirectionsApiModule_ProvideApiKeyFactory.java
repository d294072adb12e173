/*
 * Supplies the API key string to the graph by handing a Context from the provider to
 * DirectionsApiModule.provideApiKey. Nothing is cached here, so every get call runs the module
 * method again.
 */
package com.sysarel.directionsapi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectionsApiModule_ProvideApiKeyFactory implements Factory<String> {
  private final DirectionsApiModule module;

  private final Provider<Context> contextProvider;

  public DirectionsApiModule_ProvideApiKeyFactory(DirectionsApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideApiKey(module, contextProvider.get());
  }

  public static DirectionsApiModule_ProvideApiKeyFactory create(DirectionsApiModule module,
      Provider<Context> contextProvider) {
    return new DirectionsApiModule_ProvideApiKeyFactory(module, contextProvider);
  }

  public static String provideApiKey(DirectionsApiModule instance, Context context) {
    // checkNotNullFromProvides throws when the module returns null, so this binding never hands
    // out a null key.
    return Preconditions.checkNotNullFromProvides(instance.provideApiKey(context));
  }
}
