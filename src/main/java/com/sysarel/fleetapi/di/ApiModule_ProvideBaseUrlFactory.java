/*
 * Supplies the base URL string by calling ApiModule.provideBaseUrl on each get(). It takes no
 * providers, so the module alone decides the value.
 */
package com.sysarel.fleetapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The fleet base URL: the custom URL stored by UrlChangeHandler, else the instance's v4 URL.
 */
public final class ApiModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static ApiModule_ProvideBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(ApiModule instance) {
    // A null URL throws a NullPointerException here, before it can reach the Retrofit assembly
    // that consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
