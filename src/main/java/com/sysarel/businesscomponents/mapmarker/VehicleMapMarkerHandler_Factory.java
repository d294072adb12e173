/*
 * Builds VehicleMapMarkerHandler instances for Dagger. On every get call it pulls a FleetAPI and a
 * WunderLogger from the two stored providers and passes them to the constructor through
 * newInstance.
 */
package com.sysarel.businesscomponents.mapmarker;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VehicleMapMarkerHandler_Factory implements Factory<VehicleMapMarkerHandler> {
  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<WunderLogger> logProvider;

  public VehicleMapMarkerHandler_Factory(Provider<FleetAPI> fleetAPIProvider,
      Provider<WunderLogger> logProvider) {
    this.fleetAPIProvider = fleetAPIProvider;
    this.logProvider = logProvider;
  }

  @Override
  public VehicleMapMarkerHandler get() {
    // Both providers are asked again on each call and nothing is cached here, so whether handlers
    // share a FleetAPI or logger depends on how those providers are scoped.
    return newInstance(fleetAPIProvider.get(), logProvider.get());
  }

  public static VehicleMapMarkerHandler_Factory create(Provider<FleetAPI> fleetAPIProvider,
      Provider<WunderLogger> logProvider) {
    return new VehicleMapMarkerHandler_Factory(fleetAPIProvider, logProvider);
  }

  public static VehicleMapMarkerHandler newInstance(FleetAPI fleetAPI, WunderLogger log) {
    return new VehicleMapMarkerHandler(fleetAPI, log);
  }
}
