/*
 * A Dagger members injector for the billing address picker. injectMembers fetches a bus from the
 * provider on every call, so the provider's scope decides whether widgets share one bus. injectBus
 * lets a caller hand in a bus directly.
 */
package app.cardview;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the event bus of a CardWidgetBillingAddressPicker from its Provider.
 */
public final class CardWidgetBillingAddressPicker_MembersInjector implements MembersInjector<CardWidgetBillingAddressPicker> {
  private final Provider<EventBus> busProvider;

  public CardWidgetBillingAddressPicker_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CardWidgetBillingAddressPicker> create(Provider<EventBus> busProvider) {
    return new CardWidgetBillingAddressPicker_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(CardWidgetBillingAddressPicker instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(CardWidgetBillingAddressPicker instance, EventBus bus) {
    // Writes the field directly, so bus must be at least package-visible in the widget.
    instance.bus = bus;
  }
}
