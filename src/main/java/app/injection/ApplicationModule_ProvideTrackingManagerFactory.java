/*
 * Hands out the TrackingManager from ApplicationModule's provideTrackingManager, calling the
 * module once per get and storing nothing beyond the module.
 */
package app.injection;

import app.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTrackingManagerFactory implements Factory<TrackingManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTrackingManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TrackingManager get() {
    return provideTrackingManager(module);
  }

  public static ApplicationModule_ProvideTrackingManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTrackingManagerFactory(module);
  }

  public static TrackingManager provideTrackingManager(ApplicationModule instance) {
    // Shared by get and direct callers; a null from the module fails here rather than reaching the
    // code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingManager());
  }
}
