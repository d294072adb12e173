/*
 * Exposes the base URL string returned by PayfortModule.provideBaseUrl as an injectable value; the
 * held module answers each get(), and a null URL fails at once with a NullPointerException.
 */
package com.sysarel.paymentapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayfortModule_ProvideBaseUrlFactory implements Factory<String> {
  private final PayfortModule module;

  public PayfortModule_ProvideBaseUrlFactory(PayfortModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static PayfortModule_ProvideBaseUrlFactory create(PayfortModule module) {
    return new PayfortModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(PayfortModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
