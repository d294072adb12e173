/*
 * Supplies EventBus from ApplicationModule.provideEventBus(); each get() calls the module again,
 * so one shared bus relies on the module or on the scope wrapping this factory.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static ApplicationModule_ProvideEventBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(ApplicationModule instance) {
    // Throws NullPointerException instead of handing out a null bus.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
