/*
 * Hands out the TimeManager built by ApplicationModule's provideTimeManager, asking the module
 * afresh on each get call.
 */
package app.injection;

import app.global.TimeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTimeManagerFactory implements Factory<TimeManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimeManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeManager get() {
    return provideTimeManager(module);
  }

  public static ApplicationModule_ProvideTimeManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimeManagerFactory(module);
  }

  public static TimeManager provideTimeManager(ApplicationModule instance) {
    // The static form lets callers skip building a factory, and a null from the module fails here
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeManager());
  }
}
