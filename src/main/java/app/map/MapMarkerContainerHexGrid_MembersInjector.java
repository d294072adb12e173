/*
 * Gives a MapMarkerContainerHexGrid its Context from the Provider; injectMembers asks the Provider
 * on each call, and injectContext writes the package-visible field directly, so that field must
 * stay reachable from this package.
 */
package app.map;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the application context of a MapMarkerContainerHexGrid from its Provider.
 */
public final class MapMarkerContainerHexGrid_MembersInjector implements MembersInjector<MapMarkerContainerHexGrid> {
  private final Provider<Context> contextProvider;

  public MapMarkerContainerHexGrid_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MapMarkerContainerHexGrid> create(Provider<Context> contextProvider) {
    return new MapMarkerContainerHexGrid_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MapMarkerContainerHexGrid instance) {
    // Every call fetches a Context from the Provider again; whether it is the same instance
    // depends on the binding behind it.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(MapMarkerContainerHexGrid instance, Context context) {
    instance.context = context;
  }
}
