/*
 * Assembles the Retrofit binding from four separately provided inputs: the base URL string, the
 * OkHttpClient, a CallAdapter.Factory and a GsonConverterFactory. get resolves each provider and
 * passes the values in that order to DirectionsApiModule.provideRetrofit through the static
 * helper, which rejects a null result. Keeping each input behind its own Provider lets any one
 * binding be replaced without touching this class. It also means this factory holds no built
 * objects itself.
 */
package com.sysarel.directionsapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DirectionsApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DirectionsApiModule module;

  /**
   * Holds a provider for a plain String, so the base URL reaches this factory only through
   * whichever String binding the graph supplies for this parameter.
   */
  private final Provider<String> directionsBaseURLProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CallAdapter.Factory> adapterFactoryProvider;

  private final Provider<GsonConverterFactory> jsonConverterFactoryProvider;

  public DirectionsApiModule_ProvideRetrofitFactory(DirectionsApiModule module,
      Provider<String> directionsBaseURLProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> adapterFactoryProvider,
      Provider<GsonConverterFactory> jsonConverterFactoryProvider) {
    this.module = module;
    this.directionsBaseURLProvider = directionsBaseURLProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.jsonConverterFactoryProvider = jsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates these arguments left to right, so the URL provider is called first and the
    // converter provider last. A provider that throws stops resolution before the later ones run.
    return provideRetrofit(module, directionsBaseURLProvider.get(), okHttpClientProvider.get(), adapterFactoryProvider.get(), jsonConverterFactoryProvider.get());
  }

  public static DirectionsApiModule_ProvideRetrofitFactory create(DirectionsApiModule module,
      Provider<String> directionsBaseURLProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> adapterFactoryProvider,
      Provider<GsonConverterFactory> jsonConverterFactoryProvider) {
    return new DirectionsApiModule_ProvideRetrofitFactory(module, directionsBaseURLProvider, okHttpClientProvider, adapterFactoryProvider, jsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(DirectionsApiModule instance, String directionsBaseURL,
      OkHttpClient okHttpClient, CallAdapter.Factory adapterFactory,
      GsonConverterFactory jsonConverterFactory) {
    // The argument order must match the module method's parameter list. Swapping two same-typed
    // parameters would compile but pass the wrong value, and a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(directionsBaseURL, okHttpClient, adapterFactory, jsonConverterFactory));
  }
}
