/*
 * Hands out the WebFeature from ApplicationModule's provideWebFeature, asking the module on every
 * get and keeping nothing but the module.
 */
package app.injection;

import app.features.WebFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWebFeatureFactory implements Factory<WebFeature> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWebFeatureFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WebFeature get() {
    return provideWebFeature(module);
  }

  public static ApplicationModule_ProvideWebFeatureFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideWebFeatureFactory(module);
  }

  public static WebFeature provideWebFeature(ApplicationModule instance) {
    // Shared by get and direct callers; a null from the module fails the not-null check instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWebFeature());
  }
}
