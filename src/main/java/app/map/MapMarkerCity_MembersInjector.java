/*
 * Injects a MapMarkerCity. It writes the four fields inherited from MapMarker through
 * MapMarker_MembersInjector's static methods, then the bus field the class declares itself. The
 * constructor or the create factory stores the providers once, and each injectMembers call queries
 * every one of them again.
 */
package app.map;

import android.content.Context;

import app.ActivityAccessor;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MapMarkerCity_MembersInjector implements MembersInjector<MapMarkerCity> {
  private final Provider<MapMarkerGraphicProvider> graphicProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<EventBus> busProvider;

  public MapMarkerCity_MembersInjector(
      Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider,
      Provider<EventBus> busProvider) {
    this.graphicProvider = graphicProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MapMarkerCity> create(
      Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider,
      Provider<EventBus> busProvider) {
    return new MapMarkerCity_MembersInjector(
        graphicProvider,
        activityAccessorProvider,
        contextProvider,
        logProvider,
        busProvider);
  }

  @Override
  public void injectMembers(MapMarkerCity instance) {
    // Base-class fields come first, in the same order as in the car marker's injector. Each write
    // is an independent assignment.
    MapMarker_MembersInjector.injectGraphicProvider(instance, graphicProvider.get());
    MapMarker_MembersInjector.injectActivityAccessor(instance, activityAccessorProvider.get());
    MapMarker_MembersInjector.injectContext(instance, contextProvider.get());
    MapMarker_MembersInjector.injectLog(instance, logProvider.get());
    // This bus is what receiveClick posts navigation requests to.
    injectBus(instance, busProvider.get());
  }

  /**
   * Can be called alone to replace the bus on an existing marker; it assigns without any check.
   */
  public static void injectBus(MapMarkerCity instance, EventBus bus) {
    instance.bus = bus;
  }
}
