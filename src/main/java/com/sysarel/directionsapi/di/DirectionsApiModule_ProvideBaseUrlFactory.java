/*
 * Dagger factory for the base URL string. Each get() asks the module's provideBaseUrl again, and a
 * null result throws instead of being injected. The static method does the same without a factory
 * instance.
 */
package com.sysarel.directionsapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the directions base URL from the module.
 */
public final class DirectionsApiModule_ProvideBaseUrlFactory implements Factory<String> {
  private final DirectionsApiModule module;

  public DirectionsApiModule_ProvideBaseUrlFactory(DirectionsApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static DirectionsApiModule_ProvideBaseUrlFactory create(DirectionsApiModule module) {
    return new DirectionsApiModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(DirectionsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
