/*
 * Supplies the OkHttpClient from PayfortModule.provideOkHttpClient; each get() calls the module
 * method again, and a null client is turned into a NullPointerException.
 */
package com.sysarel.paymentapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PayfortModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PayfortModule module;

  public PayfortModule_ProvideOkHttpClientFactory(PayfortModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static PayfortModule_ProvideOkHttpClientFactory create(PayfortModule module) {
    return new PayfortModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(PayfortModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
