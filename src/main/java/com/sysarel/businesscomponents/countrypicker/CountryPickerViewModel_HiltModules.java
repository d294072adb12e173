/*
 * Registers CountryPickerViewModel with Dagger under its fully qualified class name. BindsModule
 * binds the view model into a map of ViewModels keyed by that name, and KeyModule adds the same
 * name to a set of strings.
 */
package com.sysarel.businesscomponents.countrypicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountryPickerViewModel_HiltModules {
  private CountryPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel")
    public abstract ViewModel binds(CountryPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey value in BindsModule character for character.
      return "com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel";
    }
  }
}
