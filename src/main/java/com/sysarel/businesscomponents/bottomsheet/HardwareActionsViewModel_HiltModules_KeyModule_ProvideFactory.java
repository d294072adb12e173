/*
 * Supplies the HardwareActionsViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return KeyModule.provide() after a non-null check, and create() always hands back one
 * shared instance.
 */
package com.sysarel.businesscomponents.bottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HardwareActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HardwareActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HardwareActionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final HardwareActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HardwareActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
