/*
 * Exposes KeyModule.provide as a Factory of String that returns the view model's class-name key
 * with a non-null check. The factory is stateless, so create always returns one shared instance
 * held in InstanceHolder.
 */
package com.sysarel.feature_benefit.bottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BenefitBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BenefitBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access to INSTANCE, which the JVM makes lazy and
   * thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final BenefitBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
