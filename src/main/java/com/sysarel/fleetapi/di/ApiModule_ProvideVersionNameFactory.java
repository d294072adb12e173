/*
 * Provides the version name string to the graph. get() takes the Context from its provider, lets
 * ApiModule.provideVersionName read the name from it, and then refuses a null answer.
 */
package com.sysarel.fleetapi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The app's version name, sent in the version and User-Agent headers.
 */
public final class ApiModule_ProvideVersionNameFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideVersionNameFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched per call, so the name is read again each time this factory is asked.
    return provideVersionName(module, contextProvider.get());
  }

  public static ApiModule_ProvideVersionNameFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideVersionNameFactory(module, contextProvider);
  }

  public static String provideVersionName(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionName(context));
  }
}
