/*
 * Fills a MapMarkerCluster's injected fields from providers. It first sets the four fields the
 * MapMarker base class owns, through that class's own injector, and then the four the cluster
 * declares itself. Each provider is asked once per injectMembers call. The static setters write
 * the fields directly, which depends on those fields being non-private and in this package.
 */
package app.map;

import android.content.Context;

import app.ActivityAccessor;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MapMarkerCluster_MembersInjector implements MembersInjector<MapMarkerCluster> {
  private final Provider<MapMarkerGraphicProvider> graphicProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<EventBus> busProvider;

  /**
   * Context and ActivityAccessor appear twice because the base class and the cluster each have a
   * field of that kind, and each field needs its own value.
   */
  private final Provider<Context> contextProvider2;

  private final Provider<ActivityAccessor> activityAccessorProvider2;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  public MapMarkerCluster_MembersInjector(Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider, Provider<EventBus> busProvider,
      Provider<Context> contextProvider2, Provider<ActivityAccessor> activityAccessorProvider2,
      Provider<CustomerConfiguration> remoteConfigProvider) {
    this.graphicProvider = graphicProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
    this.busProvider = busProvider;
    this.contextProvider2 = contextProvider2;
    this.activityAccessorProvider2 = activityAccessorProvider2;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MapMarkerCluster> create(
      Provider<MapMarkerGraphicProvider> graphicProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider, Provider<EventBus> busProvider,
      Provider<Context> contextProvider2, Provider<ActivityAccessor> activityAccessorProvider2,
      Provider<CustomerConfiguration> remoteConfigProvider) {
    // Same as calling the constructor; the arguments must come in the same order as the fields
    // they feed.
    return new MapMarkerCluster_MembersInjector(graphicProvider, activityAccessorProvider, contextProvider, logProvider, busProvider, contextProvider2, activityAccessorProvider2, remoteConfigProvider);
  }

  @Override
  public void injectMembers(MapMarkerCluster instance) {
    // Base-class fields go first, through the base injector; the log set here is the one
    // receiveClick writes errors to.
    MapMarker_MembersInjector.injectGraphicProvider(instance, graphicProvider.get());
    MapMarker_MembersInjector.injectActivityAccessor(instance, activityAccessorProvider.get());
    MapMarker_MembersInjector.injectContext(instance, contextProvider.get());
    MapMarker_MembersInjector.injectLog(instance, logProvider.get());
    // Then come the cluster's own fields. Its context and activityAccessor come from separate
    // provider calls, so they can differ from the base copies if the providers are not scoped.
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider2.get());
    injectActivityAccessor(instance, activityAccessorProvider2.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectBus(MapMarkerCluster instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectContext(MapMarkerCluster instance, Context context) {
    instance.context = context;
  }

  public static void injectActivityAccessor(MapMarkerCluster instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectRemoteConfig(MapMarkerCluster instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
