/*
 * Supplies an OkHttpClient by passing the string from apiKeyProvider to
 * DirectionsApiModule.provideOkHttpClient. The key is fetched again on every get, so a fresh
 * client is requested from the module each time unless the binding is scoped elsewhere.
 */
package com.sysarel.directionsapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DirectionsApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DirectionsApiModule module;

  private final Provider<String> apiKeyProvider;

  public DirectionsApiModule_ProvideOkHttpClientFactory(DirectionsApiModule module,
      Provider<String> apiKeyProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, apiKeyProvider.get());
  }

  public static DirectionsApiModule_ProvideOkHttpClientFactory create(DirectionsApiModule module,
      Provider<String> apiKeyProvider) {
    return new DirectionsApiModule_ProvideOkHttpClientFactory(module, apiKeyProvider);
  }

  public static OkHttpClient provideOkHttpClient(DirectionsApiModule instance, String apiKey) {
    // Throws if the module returns null, so consumers of this binding always receive a client
    // object.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(apiKey));
  }
}
