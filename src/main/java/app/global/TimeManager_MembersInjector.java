/*
 * Sets TimeManager.bus from an EventBus provider, which is read again on every injectMembers call.
 */
package app.global;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector for TimeManager: sets the event bus its ticks are posted on.
 */
public final class TimeManager_MembersInjector implements MembersInjector<TimeManager> {
  private final Provider<EventBus> busProvider;

  public TimeManager_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<TimeManager> create(Provider<EventBus> busProvider) {
    return new TimeManager_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(TimeManager instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, so TimeManager.bus has to stay non-private; usable alone to set
   * the bus without a provider.
   */
  public static void injectBus(TimeManager instance, EventBus bus) {
    instance.bus = bus;
  }
}
