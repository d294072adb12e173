/*
 * Supplies CallFeature from ApplicationModule.provideCallFeature(), with no arguments and no
 * stored instance.
 */
package app.injection;

import app.features.CallFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCallFeatureFactory implements Factory<CallFeature> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCallFeatureFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CallFeature get() {
    // Delegates to the static method, so both paths share the same null check.
    return provideCallFeature(module);
  }

  public static ApplicationModule_ProvideCallFeatureFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCallFeatureFactory(module);
  }

  public static CallFeature provideCallFeature(ApplicationModule instance) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCallFeature());
  }
}
