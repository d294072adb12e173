/*
 * Supplies the Retrofit CallAdapter.Factory by delegating to PayfortModule.provideAdapterFactory
 * on every get(). A null from the module is not passed on: Preconditions.checkNotNullFromProvides
 * throws a NullPointerException instead.
 */
package com.sysarel.paymentapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class PayfortModule_ProvideAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final PayfortModule module;

  public PayfortModule_ProvideAdapterFactoryFactory(PayfortModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideAdapterFactory(module);
  }

  public static PayfortModule_ProvideAdapterFactoryFactory create(PayfortModule module) {
    return new PayfortModule_ProvideAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideAdapterFactory(PayfortModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterFactory());
  }
}
