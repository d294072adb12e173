/*
 * Dagger uses this to fill an AppEvent's bus field. create keeps the Provider, and each
 * injectMembers call asks it for an EventBus at that moment and writes the result into the
 * instance through injectBus, which callers may also use directly with a bus they already hold.
 */
package app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector for AppEvent: sets the event bus an event posts itself on.
 */
public final class AppEvent_MembersInjector implements MembersInjector<AppEvent> {
  private final Provider<EventBus> busProvider;

  public AppEvent_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<AppEvent> create(Provider<EventBus> busProvider) {
    return new AppEvent_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(AppEvent instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(AppEvent instance, EventBus bus) {
    instance.bus = bus;
  }
}
