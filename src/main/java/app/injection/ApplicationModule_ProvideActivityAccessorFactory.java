/*
 * Supplies ActivityAccessor by delegating to ApplicationModule.provideActivityAccessor() on every
 * get(), keeping no instance of its own.
 */
package app.injection;

import app.ActivityAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideActivityAccessorFactory implements Factory<ActivityAccessor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActivityAccessorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActivityAccessor get() {
    return provideActivityAccessor(module);
  }

  /**
   * Only wraps the module; nothing is called until get().
   */
  public static ApplicationModule_ProvideActivityAccessorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideActivityAccessorFactory(module);
  }

  public static ActivityAccessor provideActivityAccessor(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityAccessor());
  }
}
