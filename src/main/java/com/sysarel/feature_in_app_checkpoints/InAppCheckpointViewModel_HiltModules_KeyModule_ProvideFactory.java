/*
 * Turns KeyModule.provide() into a Dagger Factory of String, sharing one stateless instance
 * through a lazily loaded holder class.
 */
package com.sysarel.feature_in_app_checkpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppCheckpointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InAppCheckpointViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the key comes back null.
    return Preconditions.checkNotNullFromProvides(InAppCheckpointViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first call to create(), so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final InAppCheckpointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppCheckpointViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
