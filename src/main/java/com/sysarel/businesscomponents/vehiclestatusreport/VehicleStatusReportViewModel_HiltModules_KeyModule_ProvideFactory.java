/*
 * Wraps KeyModule.provide() in a Dagger Factory<String>. get() forwards to the static provide(),
 * which null-checks the module's result. create() returns one holder-initialised instance, since
 * the factory keeps no state.
 */
package com.sysarel.businesscomponents.vehiclestatusreport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleStatusReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleStatusReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key would throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(VehicleStatusReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VehicleStatusReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleStatusReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
