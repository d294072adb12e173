/*
 * Supplies KeyModule's key string; one stateless instance is made when InstanceHolder is first
 * loaded and is returned by every create call.
 */
package com.sysarel.uikit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiKitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UiKitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide ever returns null.
    return Preconditions.checkNotNullFromProvides(UiKitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UiKitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UiKitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
