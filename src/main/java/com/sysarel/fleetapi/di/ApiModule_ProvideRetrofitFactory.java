/*
 * Supplies the Retrofit that the service factories receive, by resolving four providers and
 * passing their values to ApiModule.provideRetrofit. On each get() the base URL, client, call
 * adapter factory and Gson converter factory are fetched in that argument order, and the module is
 * called anew. How many Retrofit instances exist therefore depends on the providers wired in, not
 * on this class, which caches nothing.
 */
package com.sysarel.fleetapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Assembles the fleet Retrofit from base URL, client, call adapter factory and Gson converter.
 */
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CallAdapter.Factory> adapterFactoryProvider;

  private final Provider<GsonConverterFactory> jsonConverterFactoryProvider;

  /**
   * Only the providers are stored, so constructing this factory resolves nothing; all work happens
   * in get().
   */
  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> adapterFactoryProvider, Provider<GsonConverterFactory> jsonConverterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.jsonConverterFactoryProvider = jsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, baseUrlProvider.get(), okHttpClientProvider.get(), adapterFactoryProvider.get(), jsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> adapterFactoryProvider, Provider<GsonConverterFactory> jsonConverterFactoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, baseUrlProvider, okHttpClientProvider, adapterFactoryProvider, jsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(ApiModule instance, String baseUrl, OkHttpClient okHttpClient, CallAdapter.Factory adapterFactory, GsonConverterFactory jsonConverterFactory) {
    // A null Retrofit from the module throws a NullPointerException here instead of failing later
    // inside one of the service factories that take it.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(baseUrl, okHttpClient, adapterFactory, jsonConverterFactory));
  }
}
