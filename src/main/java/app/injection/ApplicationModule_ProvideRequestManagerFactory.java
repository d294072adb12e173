/*
 * Supplies RequestManager by handing the EventBus from its provider to
 * ApplicationModule.provideRequestManager; the bus is fetched each time get() runs and the manager
 * is not cached.
 */
package app.injection;

import app.communication.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideRequestManagerFactory implements Factory<RequestManager> {
  private final ApplicationModule module;

  /**
   * Resolved in get(), so the EventBus binding is created or looked up only when a RequestManager
   * is requested.
   */
  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideRequestManagerFactory(ApplicationModule module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RequestManager get() {
    return provideRequestManager(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideRequestManagerFactory create(ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideRequestManagerFactory(module, eventBusProvider);
  }

  public static RequestManager provideRequestManager(ApplicationModule instance, EventBus eventBus) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestManager(eventBus));
  }
}
