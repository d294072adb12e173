/*
 * Fills the three injected fields of a MapMarkerGraphicProvider (event bus, context and logger)
 * from Dagger providers. injectMembers reads each provider once per call and passes the value to a
 * matching static setter. The static setters can also be called alone to set a single field.
 */
package app.map;

import android.content.Context;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapMarkerGraphicProvider_MembersInjector implements MembersInjector<MapMarkerGraphicProvider> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WunderLogger> logProvider;

  public MapMarkerGraphicProvider_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider, Provider<WunderLogger> logProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<MapMarkerGraphicProvider> create(
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider) {
    return new MapMarkerGraphicProvider_MembersInjector(eventBusProvider, contextProvider, logProvider);
  }

  @Override
  public void injectMembers(MapMarkerGraphicProvider instance) {
    // Each value is written straight into a protected field, so these fields must stay non-private
    // and in this package for the assignments below to compile.
    injectEventBus(instance, eventBusProvider.get());
    injectContext(instance, contextProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectEventBus(MapMarkerGraphicProvider instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectContext(MapMarkerGraphicProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectLog(MapMarkerGraphicProvider instance, WunderLogger log) {
    instance.log = log;
  }
}
