/*
 * Supplies the CountryPickerViewModel key string as a Dagger Factory. get() delegates to the
 * static provide(), which wraps KeyModule.provide() in a non-null check, and create() returns one
 * shared instance.
 */
package com.sysarel.businesscomponents.countrypicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountryPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CountryPickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, so INSTANCE is built lazily.
   */
  private static final class InstanceHolder {
    private static final CountryPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
