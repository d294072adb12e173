/*
 * Sets the six injected fields of a MapWidgetSearchNavigation: event bus, location data, tracking
 * manager, analytics wrapper, customer configuration and reservation data. An injector is built
 * through create or the constructor, with one Provider per field. injectMembers then asks each
 * Provider for its value and passes it to the matching static setter, which writes the field
 * directly. The setters are public and static, so a single field can also be set without any
 * Provider. Nothing is cached here: every injectMembers call asks the Providers again, and each
 * Provider decides whether that yields a shared object or a fresh one.
 */
package app.map;

import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the fields of a MapWidgetSearchNavigation, each from its own Provider.
 */
public final class MapWidgetSearchNavigation_MembersInjector implements MembersInjector<MapWidgetSearchNavigation> {
  /**
   * Only Providers are kept, not values, so nothing is fetched before injectMembers runs.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<LocationDataProvider> locationProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<ReservationDataProvider> reservationDataProvider;

  /**
   * All six Provider types differ, so passing them in the wrong order fails to compile instead of
   * wiring a wrong value.
   */
  public MapWidgetSearchNavigation_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<ReservationDataProvider> reservationDataProvider) {
    this.busProvider = busProvider;
    this.locationProvider = locationProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.reservationDataProvider = reservationDataProvider;
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<MapWidgetSearchNavigation> create(
      Provider<EventBus> busProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<ReservationDataProvider> reservationDataProvider) {
    return new MapWidgetSearchNavigation_MembersInjector(busProvider, locationProvider, trackingManagerProvider, analyticsProvider, remoteConfigProvider, reservationDataProvider);
  }

  @Override
  public void injectMembers(MapWidgetSearchNavigation instance) {
    // Fields are set in this order; if a Provider throws, the fields before it are already written
    // and the rest keep their old values.
    injectBus(instance, busProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectReservationDataProvider(instance, reservationDataProvider.get());
  }

  public static void injectBus(MapWidgetSearchNavigation instance, EventBus bus) {
    // This is a direct field write, so the field must not be private in MapWidgetSearchNavigation;
    // null is stored as given.
    instance.bus = bus;
  }

  public static void injectLocationProvider(MapWidgetSearchNavigation instance, LocationDataProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectTrackingManager(MapWidgetSearchNavigation instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAnalytics(MapWidgetSearchNavigation instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectRemoteConfig(MapWidgetSearchNavigation instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectReservationDataProvider(MapWidgetSearchNavigation instance, ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }
}
