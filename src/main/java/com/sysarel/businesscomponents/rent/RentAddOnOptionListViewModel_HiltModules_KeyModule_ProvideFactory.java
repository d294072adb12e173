/*
 * Exposes the RentAddOnOptionListViewModel class-name key through Dagger's Factory interface. Both
 * get and the static provide delegate to KeyModule.provide and reject null. create always returns
 * one shared instance.
 */
package com.sysarel.businesscomponents.rent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentAddOnOptionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RentAddOnOptionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide returned null.
    return Preconditions.checkNotNullFromProvides(RentAddOnOptionListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RentAddOnOptionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentAddOnOptionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
