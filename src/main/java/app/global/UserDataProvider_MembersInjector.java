/*
 * Fills UserDataProvider's bus, context and pushNotification fields from three providers when
 * injectMembers runs. Each provider is read once per call, in the order bus, context, push
 * wrapper, and the static inject methods can each set one field on their own.
 */
package app.global;

import android.content.Context;

import app.pushnotification.PushNotificationWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector for UserDataProvider: sets its event bus, context and push wrapper.
 */
public final class UserDataProvider_MembersInjector implements MembersInjector<UserDataProvider> {
  private final Provider<EventBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationWrapper> pushNotificationProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers.
   */
  public UserDataProvider_MembersInjector(Provider<EventBus> busProvider, Provider<Context> contextProvider, Provider<PushNotificationWrapper> pushNotificationProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.pushNotificationProvider = pushNotificationProvider;
  }

  public static MembersInjector<UserDataProvider> create(Provider<EventBus> busProvider, Provider<Context> contextProvider, Provider<PushNotificationWrapper> pushNotificationProvider) {
    return new UserDataProvider_MembersInjector(busProvider, contextProvider, pushNotificationProvider);
  }

  @Override
  public void injectMembers(UserDataProvider instance) {
    // If one provider throws, the fields set before it stay set and the later ones are left
    // untouched.
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
  }

  /**
   * Direct field writes: all three fields must stay visible from this package.
   */
  public static void injectBus(UserDataProvider instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectContext(UserDataProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectPushNotification(UserDataProvider instance, PushNotificationWrapper pushNotification) {
    instance.pushNotification = pushNotification;
  }
}
