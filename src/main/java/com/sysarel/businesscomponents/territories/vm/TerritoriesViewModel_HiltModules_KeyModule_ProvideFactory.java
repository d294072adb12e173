/*
 * Wraps the TerritoriesViewModel class-name key in a Dagger Factory. get and the static provide
 * both return KeyModule.provide's string after a non-null check. create hands out one shared
 * instance.
 */
package com.sysarel.businesscomponents.territories.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerritoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TerritoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide causes checkNotNullFromProvides to throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(TerritoriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TerritoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TerritoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
