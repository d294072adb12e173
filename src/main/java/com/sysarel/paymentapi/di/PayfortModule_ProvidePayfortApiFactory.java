/*
 * Supplies PayfortAPI through PayfortModule.providePayfortApi, passing the Context that
 * contextProvider returns at call time. Unlike PayfortAPI_Factory, it runs no members injector, so
 * any further setup of the object rests with the module method.
 */
package com.sysarel.paymentapi.di;

import android.content.Context;

import com.sysarel.paymentapi.api.PayfortAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayfortModule_ProvidePayfortApiFactory implements Factory<PayfortAPI> {
  private final PayfortModule module;

  private final Provider<Context> contextProvider;

  public PayfortModule_ProvidePayfortApiFactory(PayfortModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayfortAPI get() {
    return providePayfortApi(module, contextProvider.get());
  }

  public static PayfortModule_ProvidePayfortApiFactory create(PayfortModule module,
      Provider<Context> contextProvider) {
    return new PayfortModule_ProvidePayfortApiFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so callers always receive a
   * usable PayfortAPI or an exception.
   */
  public static PayfortAPI providePayfortApi(PayfortModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePayfortApi(context));
  }
}
