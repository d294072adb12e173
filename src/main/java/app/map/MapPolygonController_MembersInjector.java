/*
 * Dagger members injector for MapPolygonController. It keeps five providers, and injectMembers
 * takes one value from each and stores it in the controller's context, location provider,
 * CalreNorManager, activity accessor and logger fields. The static inject methods each set one
 * field and can be used without an injector instance. create is a static factory taking the same
 * arguments as the constructor.
 */
package app.map;

import android.content.Context;

import app.ActivityAccessor;
import app.global.LocationDataProvider;
import app.calrenor.CalreNorManager;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPolygonController_MembersInjector implements MembersInjector<MapPolygonController> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationDataProvider> locationProvider;

  private final Provider<CalreNorManager> calreNorManagerProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<WunderLogger> logProvider;

  public MapPolygonController_MembersInjector(Provider<Context> contextProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<CalreNorManager> calreNorManagerProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<WunderLogger> logProvider) {
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
    this.calreNorManagerProvider = calreNorManagerProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<MapPolygonController> create(Provider<Context> contextProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<CalreNorManager> calreNorManagerProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<WunderLogger> logProvider) {
    return new MapPolygonController_MembersInjector(contextProvider, locationProvider, calreNorManagerProvider, activityAccessorProvider, logProvider);
  }

  @Override
  public void injectMembers(MapPolygonController instance) {
    // Assignment runs in a fixed order, and each provider's get is called once per injectMembers
    // call, so an unscoped provider supplies a new object to each controller.
    injectContext(instance, contextProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectCalreNorManager(instance, calreNorManagerProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectContext(MapPolygonController instance, Context context) {
    instance.context = context;
  }

  /**
   * Each static setter writes the field directly, which is why the controller declares these
   * fields protected rather than private.
   */
  public static void injectLocationProvider(MapPolygonController instance,
      LocationDataProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectCalreNorManager(MapPolygonController instance,
      CalreNorManager calreNorManager) {
    instance.calreNorManager = calreNorManager;
  }

  public static void injectActivityAccessor(MapPolygonController instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectLog(MapPolygonController instance, WunderLogger log) {
    instance.log = log;
  }
}
