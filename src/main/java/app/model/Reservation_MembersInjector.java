/*
 * Single-dependency injector: injectMembers asks the Provider for a FleetFormat and stores it
 * through the static setter. The setter writes Reservation's fleetFormat field directly, so that
 * field must not be private.
 */
package app.model;

import com.sysarel.businesscomponents.util.FleetFormat;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for Reservation: sets the formatter of its cost.
 */
public final class Reservation_MembersInjector implements MembersInjector<Reservation> {
  private final Provider<FleetFormat> fleetFormatProvider;

  public Reservation_MembersInjector(Provider<FleetFormat> fleetFormatProvider) {
    this.fleetFormatProvider = fleetFormatProvider;
  }

  public static MembersInjector<Reservation> create(Provider<FleetFormat> fleetFormatProvider) {
    return new Reservation_MembersInjector(fleetFormatProvider);
  }

  @Override
  public void injectMembers(Reservation instance) {
    // The Provider is asked on every call; whether reservations share one formatter depends on how
    // it is scoped.
    injectFleetFormat(instance, fleetFormatProvider.get());
  }

  public static void injectFleetFormat(Reservation instance, FleetFormat fleetFormat) {
    instance.fleetFormat = fleetFormat;
  }
}
