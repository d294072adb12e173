/*
 * Supplies LocationDataProvider from ApplicationModule.provideLocationDataProvider(), calling the
 * module on every get() with no stored result.
 */
package app.injection;

import app.global.LocationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocationDataProviderFactory implements Factory<LocationDataProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocationDataProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationDataProvider get() {
    // Adds nothing beyond the static call.
    return provideLocationDataProvider(module);
  }

  public static ApplicationModule_ProvideLocationDataProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocationDataProviderFactory(module);
  }

  public static LocationDataProvider provideLocationDataProvider(ApplicationModule instance) {
    // The only check is here: a null from the module ends in NullPointerException before any
    // injected field can receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationDataProvider());
  }
}
