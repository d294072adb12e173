/*
 * Injects a MapMarkerCar, covering the four fields it inherits from MapMarker and the bus and api
 * fields it declares itself. The constructor or the create factory stores the providers once. Each
 * injectMembers call then writes the inherited fields through MapMarker_MembersInjector's static
 * methods first, and this class's own fields after.
 */
package app.map;

import android.content.Context;

import app.ActivityAccessor;
import app.api.ApiAdapter;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MapMarkerCar_MembersInjector implements MembersInjector<MapMarkerCar> {
  private final Provider<MapMarkerGraphicProvider> graphicProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ApiAdapter> apiProvider;

  public MapMarkerCar_MembersInjector(
      Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider,
      Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider) {
    this.graphicProvider = graphicProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MapMarkerCar> create(
      Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider,
      Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider) {
    return new MapMarkerCar_MembersInjector(
        graphicProvider,
        activityAccessorProvider,
        contextProvider,
        logProvider,
        busProvider,
        apiProvider);
  }

  @Override
  public void injectMembers(MapMarkerCar instance) {
    // Inherited fields go through the base class's injector methods, so a field added to MapMarker
    // is only filled here if a provider and a call are added as well.
    MapMarker_MembersInjector.injectGraphicProvider(instance, graphicProvider.get());
    MapMarker_MembersInjector.injectActivityAccessor(instance, activityAccessorProvider.get());
    MapMarker_MembersInjector.injectContext(instance, contextProvider.get());
    MapMarker_MembersInjector.injectLog(instance, logProvider.get());
    injectBus(instance, busProvider.get());
    // This injection completes before the MapMarkerCar constructor builds its type accessor, which
    // needs this adapter to be set.
    injectApi(instance, apiProvider.get());
  }

  public static void injectBus(MapMarkerCar instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectApi(MapMarkerCar instance, ApiAdapter api) {
    instance.api = api;
  }
}
