/*
 * Dagger members injector that assigns a MapPathController's five injected fields (event bus,
 * context, API adapter, directions API and logger) from providers given at construction.
 * injectMembers takes one value from each provider and passes it to the matching static inject
 * method. Those static methods can also be called on their own to set a single field. Every
 * injectMembers call invokes each provider's get again, so an unscoped provider may hand a fresh
 * object to each injected instance.
 */
package app.map;

import android.content.Context;

import app.api.ApiAdapter;

import com.sysarel.directionsapi.api.DirectionsAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MapPathController_MembersInjector implements MembersInjector<MapPathController> {
  private final Provider<EventBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiAdapter> apiAdapterProvider;

  private final Provider<DirectionsAPI> directionsAPIProvider;

  private final Provider<WunderLogger> logProvider;

  public MapPathController_MembersInjector(Provider<EventBus> busProvider,
      Provider<Context> contextProvider, Provider<ApiAdapter> apiAdapterProvider,
      Provider<DirectionsAPI> directionsAPIProvider, Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.apiAdapterProvider = apiAdapterProvider;
    this.directionsAPIProvider = directionsAPIProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<MapPathController> create(Provider<EventBus> busProvider,
      Provider<Context> contextProvider, Provider<ApiAdapter> apiAdapterProvider,
      Provider<DirectionsAPI> directionsAPIProvider, Provider<WunderLogger> logProvider) {
    return new MapPathController_MembersInjector(busProvider, contextProvider, apiAdapterProvider, directionsAPIProvider, logProvider);
  }

  @Override
  public void injectMembers(MapPathController instance) {
    // Fields are set in a fixed order, bus first and logger last, and no value is checked for null
    // before it is assigned.
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectApiAdapter(instance, apiAdapterProvider.get());
    injectDirectionsAPI(instance, directionsAPIProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Writes the field directly, which needs it to be visible from this package, so the target
   * fields cannot be private.
   */
  public static void injectBus(MapPathController instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectContext(MapPathController instance, Context context) {
    instance.context = context;
  }

  public static void injectApiAdapter(MapPathController instance, ApiAdapter apiAdapter) {
    instance.apiAdapter = apiAdapter;
  }

  public static void injectDirectionsAPI(MapPathController instance, DirectionsAPI directionsAPI) {
    instance.directionsAPI = directionsAPI;
  }

  public static void injectLog(MapPathController instance, WunderLogger log) {
    instance.log = log;
  }
}
