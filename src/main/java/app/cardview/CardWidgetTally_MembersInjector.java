/*
 * Fills the five injectable fields of a CardWidgetTally (text provider, location data provider,
 * event bus, fleet formatter and logger) from the providers it was built with. The constructor and
 * create only store the providers. Nothing is fetched until injectMembers runs, which calls get()
 * on each provider once per call and passes the result to the matching static setter. The setters
 * write the target's fields directly, so those fields must stay non-private and keep these names
 * and types. Each setter can also be called alone to set one field.
 */
package app.cardview;

import app.global.LocationDataProvider;
import app.global.TextProvider;

import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CardWidgetTally_MembersInjector implements MembersInjector<CardWidgetTally> {
  private final Provider<TextProvider> textProvider;

  private final Provider<LocationDataProvider> locationProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<FleetFormat> fleetFormatProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only keeps the providers; no dependency is requested until injectMembers is called.
   */
  public CardWidgetTally_MembersInjector(Provider<TextProvider> textProvider,
      Provider<LocationDataProvider> locationProvider, Provider<EventBus> busProvider,
      Provider<FleetFormat> fleetFormatProvider, Provider<WunderLogger> logProvider) {
    this.textProvider = textProvider;
    this.locationProvider = locationProvider;
    this.busProvider = busProvider;
    this.fleetFormatProvider = fleetFormatProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetTally> create(Provider<TextProvider> textProvider,
      Provider<LocationDataProvider> locationProvider, Provider<EventBus> busProvider,
      Provider<FleetFormat> fleetFormatProvider, Provider<WunderLogger> logProvider) {
    return new CardWidgetTally_MembersInjector(textProvider, locationProvider, busProvider,
        fleetFormatProvider, logProvider);
  }

  @Override
  public void injectMembers(CardWidgetTally instance) {
    // Every provider is asked again on each call, so whether two widgets share one object depends
    // on the provider's scope, not on this class.
    injectTextProvider(instance, textProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectBus(instance, busProvider.get());
    injectFleetFormat(instance, fleetFormatProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectTextProvider(CardWidgetTally instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectLocationProvider(CardWidgetTally instance,
      LocationDataProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectBus(CardWidgetTally instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectFleetFormat(CardWidgetTally instance, FleetFormat fleetFormat) {
    instance.fleetFormat = fleetFormat;
  }

  public static void injectLog(CardWidgetTally instance, WunderLogger log) {
    instance.log = log;
  }
}
