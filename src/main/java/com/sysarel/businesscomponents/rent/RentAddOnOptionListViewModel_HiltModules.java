/*
 * Registers RentAddOnOptionListViewModel with Dagger in two ways. BindsModule places the injected
 * instance into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of strings.
 */
package com.sysarel.businesscomponents.rent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RentAddOnOptionListViewModel_HiltModules {
  private RentAddOnOptionListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel")
    public abstract ViewModel binds(RentAddOnOptionListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep this string identical to the StringKey on binds so that the set entry names the map
     * key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel";
    }
  }
}
