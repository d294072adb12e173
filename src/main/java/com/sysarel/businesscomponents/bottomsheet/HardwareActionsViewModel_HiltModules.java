/*
 * Registers HardwareActionsViewModel with Dagger under its fully qualified class name. BindsModule
 * binds the view model into a map of ViewModels keyed by that name, and KeyModule adds the same
 * name to a set of strings.
 */
package com.sysarel.businesscomponents.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HardwareActionsViewModel_HiltModules {
  private HardwareActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel")
    public abstract ViewModel binds(HardwareActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey value in BindsModule.
      return "com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel";
    }
  }
}
