/*
 * Assembles the Retrofit used for the payment API from five separately provided parts: base URL,
 * OkHttpClient, call adapter factory, Gson converter factory and scalars converter factory. get()
 * resolves each part from its own provider and hands them all to PayfortModule.provideRetrofit,
 * which decides how they are combined. This class only gathers the inputs and rejects a null
 * Retrofit with a NullPointerException.
 */
package com.sysarel.paymentapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class PayfortModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PayfortModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CallAdapter.Factory> adapterFactoryProvider;

  private final Provider<GsonConverterFactory> jsonConverterFactoryProvider;

  private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

  public PayfortModule_ProvideRetrofitFactory(PayfortModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> adapterFactoryProvider,
      Provider<GsonConverterFactory> jsonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.jsonConverterFactoryProvider = jsonConverterFactoryProvider;
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so on each call the base URL is fetched first, then
    // the OkHttpClient, the adapter factory, the Gson converter factory and finally the scalars
    // converter factory. If, for example, the OkHttpClient provider throws, the three later
    // providers are never queried.
    return provideRetrofit(module, baseUrlProvider.get(), okHttpClientProvider.get(), adapterFactoryProvider.get(), jsonConverterFactoryProvider.get(), scalarsConverterFactoryProvider.get());
  }

  public static PayfortModule_ProvideRetrofitFactory create(PayfortModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> adapterFactoryProvider,
      Provider<GsonConverterFactory> jsonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    return new PayfortModule_ProvideRetrofitFactory(module, baseUrlProvider, okHttpClientProvider, adapterFactoryProvider, jsonConverterFactoryProvider, scalarsConverterFactoryProvider);
  }

  /**
   * Static form for callers that already hold all five parts and want the same null check without
   * constructing provider objects.
   */
  public static Retrofit provideRetrofit(PayfortModule instance, String baseUrl,
      OkHttpClient okHttpClient, CallAdapter.Factory adapterFactory,
      GsonConverterFactory jsonConverterFactory, ScalarsConverterFactory scalarsConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(baseUrl, okHttpClient, adapterFactory, jsonConverterFactory, scalarsConverterFactory));
  }
}
