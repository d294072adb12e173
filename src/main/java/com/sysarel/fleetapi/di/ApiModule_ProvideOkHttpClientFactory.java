/*
 * Supplies the OkHttpClient by drawing a TokenRefreshAuthenticator and a version name string from
 * their providers and passing both to ApiModule.provideOkHttpClient. Both providers are read on
 * every get(), authenticator first and then version name, and the module is called anew each time,
 * so this class caches no client.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.api.TokenRefreshAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client with the interceptors and the token-refresh authenticator.
 */
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<TokenRefreshAuthenticator> authenticatorProvider;

  private final Provider<String> versionNameProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until get() runs.
   */
  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<TokenRefreshAuthenticator> authenticatorProvider, Provider<String> versionNameProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, authenticatorProvider.get(), versionNameProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module, Provider<TokenRefreshAuthenticator> authenticatorProvider, Provider<String> versionNameProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, authenticatorProvider, versionNameProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance, TokenRefreshAuthenticator authenticator, String versionName) {
    // A null client from the module throws a NullPointerException here rather than surfacing later
    // when Retrofit is built from it.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authenticator, versionName));
  }
}
