/*
 * Supplies the ScalarsConverterFactory from PayfortModule.provideScalarsConverterFactory, one of
 * the five inputs the Retrofit factory takes. Each get() calls the module method again, and a null
 * result raises a NullPointerException rather than reaching Retrofit setup.
 */
package com.sysarel.paymentapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class PayfortModule_ProvideScalarsConverterFactoryFactory implements Factory<ScalarsConverterFactory> {
  private final PayfortModule module;

  public PayfortModule_ProvideScalarsConverterFactoryFactory(PayfortModule module) {
    this.module = module;
  }

  @Override
  public ScalarsConverterFactory get() {
    return provideScalarsConverterFactory(module);
  }

  public static PayfortModule_ProvideScalarsConverterFactoryFactory create(PayfortModule module) {
    return new PayfortModule_ProvideScalarsConverterFactoryFactory(module);
  }

  public static ScalarsConverterFactory provideScalarsConverterFactory(PayfortModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScalarsConverterFactory());
  }
}
