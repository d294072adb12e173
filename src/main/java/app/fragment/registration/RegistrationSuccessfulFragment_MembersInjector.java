/*
 * Fills the dependency fields of a RegistrationSuccessfulFragment from twelve providers stored at
 * construction. injectMembers first sets the nine fields the fragment inherits, through
 * BasePanelFragment_MembersInjector. It then sets the three fields the fragment declares itself,
 * through the static inject methods below. The constructor and create only store the providers;
 * nothing is read from them until injectMembers runs. Each get() is called once per field per
 * injection, so whether two fragments share an object depends on how each provider is bound, not
 * on this class.
 */
package app.fragment.registration;

import app.common.FleetLocalConfig;
import app.controller.ServiceNotificationHandler;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationSuccessfulFragment_MembersInjector implements MembersInjector<RegistrationSuccessfulFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Feeds the inherited base-panel userDataProvider field; the second UserDataProvider provider
   * below feeds the fragment's own field of the same name.
   */
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<TextProvider> textProvider;

  /**
   * Second UserDataProvider source, passed to this class's injectUserDataProvider; it may yield
   * the same object as the first provider or a different one, depending on its binding.
   */
  private final Provider<UserDataProvider> userDataProvider2;

  private final Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider;

  /**
   * Argument order matters because two parameters share the type Provider<UserDataProvider>:
   * swapping them still compiles, but the base field and the subclass field would then be fed from
   * the wrong providers.
   */
  public RegistrationSuccessfulFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<TextProvider> textProvider,
      Provider<UserDataProvider> userDataProvider2,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.textProvider = textProvider;
    this.userDataProvider2 = userDataProvider2;
    this.serviceNotificationHandlerProvider = serviceNotificationHandlerProvider;
  }

  public static MembersInjector<RegistrationSuccessfulFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<TextProvider> textProvider,
      Provider<UserDataProvider> userDataProvider2,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    // Only forwards its arguments to the constructor, in the same order.
    return new RegistrationSuccessfulFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, textProvider, userDataProvider2, serviceNotificationHandlerProvider);
  }

  /**
   * Base-class fields are written before the subclass's own fields. If a provider's get() throws,
   * the fields written so far stay set and the rest stay unset.
   */
  @Override
  public void injectMembers(RegistrationSuccessfulFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectUserDataProvider(instance, userDataProvider2.get());
    injectServiceNotificationHandler(instance, serviceNotificationHandlerProvider.get());
  }

  /**
   * Writes straight to the fragment's field with no null check. Being static, it can set this one
   * field on any instance without a full injection.
   */
  public static void injectTextProvider(RegistrationSuccessfulFragment instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  /**
   * Targets the fragment's own userDataProvider field, not the base-panel field that
   * BasePanelFragment_MembersInjector.injectUserDataProvider fills.
   */
  public static void injectUserDataProvider(RegistrationSuccessfulFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  /**
   * Like the two methods above, this assigns the value directly and does nothing else.
   */
  public static void injectServiceNotificationHandler(RegistrationSuccessfulFragment instance,
      ServiceNotificationHandler serviceNotificationHandler) {
    instance.serviceNotificationHandler = serviceNotificationHandler;
  }
}
