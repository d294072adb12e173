/*
 * Sets the logger field of a MarkerGraphicBuilder through Dagger's MembersInjector contract.
 * injectMembers takes one WunderLogger from the provider and passes it to the static injectLog,
 * which writes the protected field directly; that works because this class sits in the builder's
 * package.
 */
package app.map;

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
public final class MapMarkerGraphicProvider_MarkerGraphicBuilder_MembersInjector implements MembersInjector<MapMarkerGraphicProvider.MarkerGraphicBuilder> {
  private final Provider<WunderLogger> logProvider;

  public MapMarkerGraphicProvider_MarkerGraphicBuilder_MembersInjector(
      Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<MapMarkerGraphicProvider.MarkerGraphicBuilder> create(
      Provider<WunderLogger> logProvider) {
    return new MapMarkerGraphicProvider_MarkerGraphicBuilder_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(MapMarkerGraphicProvider.MarkerGraphicBuilder instance) {
    // A logger is requested from the provider on every call, so each injected builder gets
    // whatever instance that provider yields.
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(MapMarkerGraphicProvider.MarkerGraphicBuilder instance,
      WunderLogger log) {
    instance.log = log;
  }
}
