/*
 * Supplies CalreNorManager through the module method provideHudMessageManager(); the factory and
 * method names differ from the returned type, so search by type when tracing this binding.
 */
package app.injection;

import app.calrenor.CalreNorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHudMessageManagerFactory implements Factory<CalreNorManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHudMessageManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalreNorManager get() {
    return provideHudMessageManager(module);
  }

  public static ApplicationModule_ProvideHudMessageManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHudMessageManagerFactory(module);
  }

  public static CalreNorManager provideHudMessageManager(ApplicationModule instance) {
    // Throws NullPointerException on a null from the module; otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideHudMessageManager());
  }
}
