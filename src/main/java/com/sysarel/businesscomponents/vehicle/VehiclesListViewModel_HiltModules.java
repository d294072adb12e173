/*
 * Registers VehiclesListViewModel with Hilt through two nested modules. BindsModule, in the
 * ViewModel component, puts the injected instance into a string-keyed map of ViewModels.
 * KeyModule, in the activity-retained component, adds a key string to a set. Both strings must
 * stay identical so that the set entry matches the map key.
 */
package com.sysarel.businesscomponents.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehiclesListViewModel_HiltModules {
  private VehiclesListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.vehicle.VehiclesListViewModel")
    public abstract ViewModel binds(VehiclesListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.vehicle.VehiclesListViewModel";
    }
  }
}
