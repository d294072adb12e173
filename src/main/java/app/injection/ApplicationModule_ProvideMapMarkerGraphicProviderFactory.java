/*
 * Supplies MapMarkerGraphicProvider from ApplicationModule.provideMapMarkerGraphicProvider(); the
 * module instance is fixed at construction and asked again on each get().
 */
package app.injection;

import app.map.MapMarkerGraphicProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMapMarkerGraphicProviderFactory implements Factory<MapMarkerGraphicProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMapMarkerGraphicProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MapMarkerGraphicProvider get() {
    return provideMapMarkerGraphicProvider(module);
  }

  public static ApplicationModule_ProvideMapMarkerGraphicProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMapMarkerGraphicProviderFactory(module);
  }

  public static MapMarkerGraphicProvider provideMapMarkerGraphicProvider(ApplicationModule instance) {
    // A null from the module throws NullPointerException; any reuse of one graphic provider has to
    // come from the module or a wrapping scope.
    return Preconditions.checkNotNullFromProvides(instance.provideMapMarkerGraphicProvider());
  }
}
