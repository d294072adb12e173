/*
 * Fills four injected fields of a MapMarkerController, each from its own Provider, by writing the
 * fields directly. The static inject methods do the writes and can be used one at a time;
 * injectMembers calls all four, fetching fresh values from the Providers on each call.
 */
package app.map;

import android.content.Context;
import app.global.LocationDataProvider;
import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a MapMarkerController in declaration order, for the inject call in
 * its constructor.
 */
public final class MapMarkerController_MembersInjector implements MembersInjector<MapMarkerController> {
  /**
   * One Provider per field; they are kept and asked again on every injectMembers, not read once at
   * construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MapMarkerGraphicProvider> markerGraphicProviderProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<LocationDataProvider> locationDataProviderProvider;

  public MapMarkerController_MembersInjector(Provider<Context> contextProvider, Provider<MapMarkerGraphicProvider> markerGraphicProviderProvider, Provider<EventBus> busProvider, Provider<LocationDataProvider> locationDataProviderProvider) {
    this.contextProvider = contextProvider;
    this.markerGraphicProviderProvider = markerGraphicProviderProvider;
    this.busProvider = busProvider;
    this.locationDataProviderProvider = locationDataProviderProvider;
  }

  public static MembersInjector<MapMarkerController> create(Provider<Context> contextProvider, Provider<MapMarkerGraphicProvider> markerGraphicProviderProvider, Provider<EventBus> busProvider, Provider<LocationDataProvider> locationDataProviderProvider) {
    return new MapMarkerController_MembersInjector(contextProvider, markerGraphicProviderProvider, busProvider, locationDataProviderProvider);
  }

  @Override
  public void injectMembers(MapMarkerController instance) {
    // Fields are set one after another, so if a later Provider throws, the fields before it are
    // already set.
    injectContext(instance, contextProvider.get());
    injectMarkerGraphicProvider(instance, markerGraphicProviderProvider.get());
    injectBus(instance, busProvider.get());
    injectLocationDataProvider(instance, locationDataProviderProvider.get());
  }

  /**
   * Assigning the field directly means MapMarkerController's injected fields must stay non-private
   * within this package.
   */
  public static void injectContext(MapMarkerController instance, Context context) {
    instance.context = context;
  }

  public static void injectMarkerGraphicProvider(MapMarkerController instance, MapMarkerGraphicProvider markerGraphicProvider) {
    instance.markerGraphicProvider = markerGraphicProvider;
  }

  public static void injectBus(MapMarkerController instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectLocationDataProvider(MapMarkerController instance, LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }
}
