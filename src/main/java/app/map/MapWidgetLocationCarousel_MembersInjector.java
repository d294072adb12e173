/*
 * Gives a MapWidgetLocationCarousel its LocationDataProvider and EventBus, each fetched from its
 * own Provider on every injectMembers call and written straight into the carousel's protected
 * fields. The static inject methods each set one field and can be used on their own.
 */
package app.map;

import app.global.LocationDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the location data provider and the event bus of a MapWidgetLocationCarousel.
 */
public final class MapWidgetLocationCarousel_MembersInjector implements MembersInjector<MapWidgetLocationCarousel> {
  /**
   * Despite its name this is a Provider; the provider itself is obtained only when get is called.
   */
  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<EventBus> busProvider;

  public MapWidgetLocationCarousel_MembersInjector(
      Provider<LocationDataProvider> locationDataProvider,
      Provider<EventBus> busProvider) {
    this.locationDataProvider = locationDataProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MapWidgetLocationCarousel> create(
      Provider<LocationDataProvider> locationDataProvider,
      Provider<EventBus> busProvider) {
    return new MapWidgetLocationCarousel_MembersInjector(locationDataProvider, busProvider);
  }

  @Override
  public void injectMembers(MapWidgetLocationCarousel instance) {
    // The location provider is set before the bus; if the bus Provider throws, the location
    // provider is already in place.
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Writing the field directly works because it is protected and this class shares its package;
   * making it private would stop this.
   */
  public static void injectLocationDataProvider(MapWidgetLocationCarousel instance, LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  public static void injectBus(MapWidgetLocationCarousel instance, EventBus bus) {
    instance.bus = bus;
  }
}
