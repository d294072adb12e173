/*
 * Builds ReservationController instances for Dagger. On every call, get() pulls one FleetAPI and
 * one WunderLogger from the held providers and passes them to newInstance. create only wraps the
 * two providers, and newInstance lets callers build the controller directly from values they
 * already have.
 */
package app.controller;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationController_Factory implements Factory<ReservationController> {
  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<WunderLogger> logProvider;

  public ReservationController_Factory(Provider<FleetAPI> fleetAPIProvider,
      Provider<WunderLogger> logProvider) {
    this.fleetAPIProvider = fleetAPIProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ReservationController get() {
    return newInstance(fleetAPIProvider.get(), logProvider.get());
  }

  public static ReservationController_Factory create(Provider<FleetAPI> fleetAPIProvider,
      Provider<WunderLogger> logProvider) {
    return new ReservationController_Factory(fleetAPIProvider, logProvider);
  }

  public static ReservationController newInstance(FleetAPI fleetAPI, WunderLogger log) {
    return new ReservationController(fleetAPI, log);
  }
}
