/*
 * Exposes KeyModule's key string as a Dagger Factory. get() and the static provide() both return
 * it, and create() hands out one shared instance from a lazily loaded holder class.
 */
package com.sysarel.businesscomponents.vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehiclesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehiclesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(VehiclesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VehiclesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehiclesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
