/*
 * Registers TerritoriesViewModel for Dagger multibinding. BindsModule contributes the injected
 * view model to a ViewModel map under its fully qualified class name. KeyModule contributes that
 * identical name to a set of strings, linking the two collections by key.
 */
package com.sysarel.businesscomponents.territories.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TerritoriesViewModel_HiltModules {
  private TerritoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel")
    public abstract ViewModel binds(TerritoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This literal and the StringKey above must match exactly for the key set to point at the
     * bound entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel";
    }
  }
}
