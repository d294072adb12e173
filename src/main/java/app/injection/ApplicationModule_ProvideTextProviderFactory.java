/*
 * Hands out the TextProvider that ApplicationModule's provideTextProvider builds, calling the
 * module again on every get with no caching of its own.
 */
package app.injection;

import app.global.TextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTextProviderFactory implements Factory<TextProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTextProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TextProvider get() {
    return provideTextProvider(module);
  }

  public static ApplicationModule_ProvideTextProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTextProviderFactory(module);
  }

  public static TextProvider provideTextProvider(ApplicationModule instance) {
    // A null result from the module fails the not-null check here rather than being handed to the
    // code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideTextProvider());
  }
}
