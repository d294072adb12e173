/*
 * Fills the four injected fields of a MapMarker: its graphic provider, an activity accessor,
 * context and logger. injectMembers asks each Provider for a value on every call and routes it to
 * a static setter that writes the field directly. That only works while MapMarker keeps these
 * fields visible within this package.
 */
package app.map;

import android.content.Context;

import app.ActivityAccessor;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapMarker_MembersInjector implements MembersInjector<MapMarker> {
  // Named graphicProvider, without the Provider suffix the other fields use, yet it still supplies
  // MapMarkerGraphicProvider instances. Each get() call may build a new one unless the binding is
  // scoped.
  private final Provider<MapMarkerGraphicProvider> graphicProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WunderLogger> logProvider;

  public MapMarker_MembersInjector(Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider) {
    this.graphicProvider = graphicProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<MapMarker> create(Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider) {
    return new MapMarker_MembersInjector(graphicProvider, activityAccessorProvider, contextProvider, logProvider);
  }

  @Override
  public void injectMembers(MapMarker instance) {
    injectGraphicProvider(instance, graphicProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectContext(instance, contextProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectGraphicProvider(MapMarker instance,
      MapMarkerGraphicProvider graphicProvider) {
    instance.graphicProvider = graphicProvider;
  }

  public static void injectActivityAccessor(MapMarker instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectContext(MapMarker instance, Context context) {
    instance.context = context;
  }

  public static void injectLog(MapMarker instance, WunderLogger log) {
    instance.log = log;
  }
}
