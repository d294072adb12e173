/*
 * Sets the event bus, formatter and logger fields of a CardWidgetReservationCountDown.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * The widget uses the bus in its card hooks and in closeCard, the formatter in updateTimer, and
 * the logger when reading the reservation run time.
 */
package app.cardview;

import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CardWidgetReservationCountDown_MembersInjector implements MembersInjector<CardWidgetReservationCountDown> {
  private final Provider<EventBus> busProvider;

  private final Provider<FleetFormat> fleetFormatProvider;

  private final Provider<WunderLogger> logProvider;

  public CardWidgetReservationCountDown_MembersInjector(Provider<EventBus> busProvider,
      Provider<FleetFormat> fleetFormatProvider, Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.fleetFormatProvider = fleetFormatProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetReservationCountDown> create(
      Provider<EventBus> busProvider, Provider<FleetFormat> fleetFormatProvider,
      Provider<WunderLogger> logProvider) {
    return new CardWidgetReservationCountDown_MembersInjector(busProvider, fleetFormatProvider, logProvider);
  }

  // Each call asks the providers again, in the order bus, formatter and logger.
  @Override
  public void injectMembers(CardWidgetReservationCountDown instance) {
    injectBus(instance, busProvider.get());
    injectFleetFormat(instance, fleetFormatProvider.get());
    injectLog(instance, logProvider.get());
  }

  // The static setters assign fields directly, so a single field can be set without the providers.
  public static void injectBus(CardWidgetReservationCountDown instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectFleetFormat(CardWidgetReservationCountDown instance,
      FleetFormat fleetFormat) {
    instance.fleetFormat = fleetFormat;
  }

  public static void injectLog(CardWidgetReservationCountDown instance, WunderLogger log) {
    instance.log = log;
  }
}
