/*
 * Registers VehicleStatusReportViewModel with Hilt in two parts. BindsModule, in the ViewModel
 * component, maps the injected instance to ViewModel under a string key. KeyModule, in the
 * activity-retained component, contributes that same key to a string set. Renaming or moving the
 * class means updating both literals together so they still match.
 */
package com.sysarel.businesscomponents.vehiclestatusreport;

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

public final class VehicleStatusReportViewModel_HiltModules {
  private VehicleStatusReportViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel")
    public abstract ViewModel binds(VehicleStatusReportViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel";
    }
  }
}
