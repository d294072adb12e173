/*
 * Dagger members injector for UserVerificationBannerView: it holds one Provider per injected field
 * and, on injectMembers, fetches a value from each and writes it straight into the view's fields.
 * The static inject methods assign the fields directly, so those fields cannot be private and this
 * class has to share the view's package. Whether each get returns a new object or a shared one
 * depends on the provider's binding, not on this class.
 */
package app.view;

import android.content.SharedPreferences;

import app.ActivityAccessor;
import app.global.CurrentUserViewModel;
import app.global.UserDataProvider;
import app.pushnotification.PushNotificationWrapper;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserVerificationBannerView_MembersInjector implements MembersInjector<UserVerificationBannerView> {
  /**
   * Providers are stored here, not resolved, so no dependency is created until injectMembers runs.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<PushNotificationWrapper> pushNotificationProvider;

  /**
   * The name lacks the Provider suffix, but this is still a Provider whose get yields the
   * UserDataProvider.
   */
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Parameter order must match create and the field order below; the providers are stored without
   * null checks.
   */
  public UserVerificationBannerView_MembersInjector(Provider<EventBus> busProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<UserDataProvider> userDataProvider, Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.userDataProvider = userDataProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static factory that only forwards to the constructor and hands callers a MembersInjector typed
   * to the view.
   */
  public static MembersInjector<UserVerificationBannerView> create(
      Provider<EventBus> busProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<UserDataProvider> userDataProvider, Provider<WunderLogger> logProvider) {
    return new UserVerificationBannerView_MembersInjector(busProvider, sharedPreferencesProvider, activityAccessorProvider, remoteConfigProvider, currentUserViewModelProvider, pushNotificationProvider, userDataProvider, logProvider);
  }

  /**
   * Calls get on every provider once per call, in field order, so injecting the same view twice
   * fetches all eight values again and overwrites the earlier ones.
   */
  @Override
  public void injectMembers(UserVerificationBannerView instance) {
    // If a provider throws, the sequence stops and the fields after it stay unset.
    injectBus(instance, busProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Each static injector is a single field write, so it can set one dependency on its own without
   * touching the other providers.
   */
  public static void injectBus(UserVerificationBannerView instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectSharedPreferences(UserVerificationBannerView instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectActivityAccessor(UserVerificationBannerView instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectRemoteConfig(UserVerificationBannerView instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectCurrentUserViewModel(UserVerificationBannerView instance,
      CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  public static void injectPushNotification(UserVerificationBannerView instance,
      PushNotificationWrapper pushNotification) {
    instance.pushNotification = pushNotification;
  }

  public static void injectUserDataProvider(UserVerificationBannerView instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  /**
   * This is last in the injectMembers sequence, so the logger is assigned only after every other
   * field.
   */
  public static void injectLog(UserVerificationBannerView instance, WunderLogger log) {
    instance.log = log;
  }
}
