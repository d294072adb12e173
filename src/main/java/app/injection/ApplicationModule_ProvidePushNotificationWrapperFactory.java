/*
 * Supplies PushNotificationWrapper by calling ApplicationModule.providePushNotificationWrapper()
 * on each get(), without arguments or caching.
 */
package app.injection;

import app.pushnotification.PushNotificationWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePushNotificationWrapperFactory implements Factory<PushNotificationWrapper> {
  /**
   * Held for the factory's life; every get() asks this same module instance.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidePushNotificationWrapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PushNotificationWrapper get() {
    return providePushNotificationWrapper(module);
  }

  public static ApplicationModule_ProvidePushNotificationWrapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePushNotificationWrapperFactory(module);
  }

  public static PushNotificationWrapper providePushNotificationWrapper(ApplicationModule instance) {
    // A null wrapper from the module throws NullPointerException instead of reaching the fields
    // injected with it.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationWrapper());
  }
}
