/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, with one shared stateless instance
 * and a null check on the returned key.
 */
package com.sysarel.feature_benefit.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BenefitDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(BenefitDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final BenefitDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
