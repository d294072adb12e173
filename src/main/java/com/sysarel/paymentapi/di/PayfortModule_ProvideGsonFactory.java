/*
 * Hands out the Gson built by PayfortModule.provideGson on every get(), throwing a
 * NullPointerException if the module returns null.
 */
package com.sysarel.paymentapi.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayfortModule_ProvideGsonFactory implements Factory<Gson> {
  private final PayfortModule module;

  public PayfortModule_ProvideGsonFactory(PayfortModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static PayfortModule_ProvideGsonFactory create(PayfortModule module) {
    return new PayfortModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PayfortModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
