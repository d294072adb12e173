/*
 * Fills the dependency fields of a PrivacySettingsFragment from thirteen providers that are stored
 * at construction. The constructor and create only keep the providers, so nothing is fetched until
 * injectMembers runs. injectMembers calls get on each provider once. It hands the nine values
 * shared with the base class to BasePanelFragment_MembersInjector, then sets the four fields
 * specific to this fragment through the static helpers at the end. Those helpers can also be
 * called on their own to set a single field without touching the others.
 */
package app.fragment;

import android.content.SharedPreferences;

import app.common.FleetLocalConfig;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.PrivacySettingsHandler;
import app.handler.TopbarBackgroundHandler;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingsFragment_MembersInjector implements MembersInjector<PrivacySettingsFragment> {
  /**
   * Providers for the nine base-class fields. Their order matches the first nine constructor
   * parameters and the base-class calls in injectMembers, which keeps the three lists easy to
   * compare.
   */
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  /**
   * From here on, the four providers feed the fields that injectMembers sets through this class's
   * own helpers rather than the base-class injector.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PushNotificationWrapper> pushNotificationProvider;

  private final Provider<PrivacySettingsHandler> privacySettingsHandlerProvider;

  private final Provider<WunderAnalytics> wunderAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency and cannot fail on a missing binding.
   */
  public PrivacySettingsFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<PrivacySettingsHandler> privacySettingsHandlerProvider,
      Provider<WunderAnalytics> wunderAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.privacySettingsHandlerProvider = privacySettingsHandlerProvider;
    this.wunderAnalyticsProvider = wunderAnalyticsProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor, returning the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<PrivacySettingsFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<PrivacySettingsHandler> privacySettingsHandlerProvider,
      Provider<WunderAnalytics> wunderAnalyticsProvider) {
    // Arguments are passed by position. Because each provider has a distinct type, a misordered
    // argument is a compile error rather than a silent mix-up of fields.
    return new PrivacySettingsFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, sharedPreferencesProvider, pushNotificationProvider, privacySettingsHandlerProvider, wunderAnalyticsProvider);
  }

  /**
   * Calls get on every provider once per injected fragment, so whether two fragments receive the
   * same object depends on each binding's scope, not on this class. Base-class fields are set
   * first, then the four own fields. If a provider throws, the fields assigned before it keep
   * their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(PrivacySettingsFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // The remaining four values go through this class's static helpers instead of
    // BasePanelFragment_MembersInjector.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectPrivacySettingsHandler(instance, privacySettingsHandlerProvider.get());
    injectWunderAnalytics(instance, wunderAnalyticsProvider.get());
  }

  /**
   * A plain field write with no null check that replaces any value already present. The fragment's
   * field must be reachable from package app.fragment for this to compile, so it cannot be made
   * private. The three helpers below follow the same rule.
   */
  public static void injectSharedPreferences(PrivacySettingsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPushNotification(PrivacySettingsFragment instance,
      PushNotificationWrapper pushNotification) {
    instance.pushNotification = pushNotification;
  }

  public static void injectPrivacySettingsHandler(PrivacySettingsFragment instance,
      PrivacySettingsHandler privacySettingsHandler) {
    instance.privacySettingsHandler = privacySettingsHandler;
  }

  /**
   * Same pattern as the helpers above. A direct write that can be used alone to set just this
   * field.
   */
  public static void injectWunderAnalytics(PrivacySettingsFragment instance,
      WunderAnalytics wunderAnalytics) {
    instance.wunderAnalytics = wunderAnalytics;
  }
}
