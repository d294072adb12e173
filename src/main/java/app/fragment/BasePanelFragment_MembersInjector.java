/*
 * Sets the nine dependency fields of a BasePanelFragment from Dagger providers. The constructor
 * and create only store the providers. injectMembers asks each provider for a value and passes it
 * to a static helper that assigns exactly one field. The helpers are public, so subtype injectors
 * such as the one for AfterRentalPictureFragment reuse them to set these inherited fields instead
 * of repeating the assignments.
 */
package app.fragment;

import app.common.FleetLocalConfig;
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

/**
 * Each field pairs with one helper and one parameter of the constructor and create, all in the
 * same order.
 */
public final class BasePanelFragment_MembersInjector implements MembersInjector<BasePanelFragment> {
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
   * Stores the providers without calling them, so constructing the injector requests no
   * dependency.
   */
  public BasePanelFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  /**
   * Builds a new injector per call from providers given in constructor order; nothing is cached
   * between calls.
   */
  public static MembersInjector<BasePanelFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    return new BasePanelFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider);
  }

  @Override
  public void injectMembers(BasePanelFragment instance) {
    // Each step asks its provider for a value at this moment and assigns it. No step reads a field
    // set by another, so none depends on an earlier one.
    injectAnalytics(instance, analyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
    injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    injectLog(instance, logProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
    injectLogoutHandler(instance, logoutHandlerProvider.get());
  }

  /**
   * Each helper is a single direct assignment with no null check. A later injection of the same
   * instance overwrites the value.
   */
  public static void injectAnalytics(BasePanelFragment instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectRemoteConfig(BasePanelFragment instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLocalConfig(BasePanelFragment instance, FleetLocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  public static void injectToolbarAccessor(BasePanelFragment instance,
      TopBarView.TopbarAccessor toolbarAccessor) {
    instance.toolbarAccessor = toolbarAccessor;
  }

  public static void injectTrackingManager(BasePanelFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTopbarBackgroundHandler(BasePanelFragment instance,
      TopbarBackgroundHandler topbarBackgroundHandler) {
    instance.topbarBackgroundHandler = topbarBackgroundHandler;
  }

  /**
   * The logger set here is the log field that subtypes call, as the rating fragment does when a
   * star view cannot be wired.
   */
  public static void injectLog(BasePanelFragment instance, WunderLogger log) {
    instance.log = log;
  }

  public static void injectUserDataProvider(BasePanelFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  /**
   * Last helper, matching the last step of injectMembers. A field gets set only if injectMembers,
   * or a subtype injector, calls its helper.
   */
  public static void injectLogoutHandler(BasePanelFragment instance, LogoutHandler logoutHandler) {
    instance.logoutHandler = logoutHandler;
  }
}
