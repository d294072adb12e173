/*
 * Fills the dependency fields of an already constructed WebFragment, for Dagger's MembersInjector
 * contract. The constructor or create() only stores fifteen Provider handles, so no dependency is
 * resolved until injectMembers runs. injectMembers then calls get() on each provider once. It
 * passes the first nine values to BasePanelFragment_MembersInjector's static setters for the
 * base-class fields, and the last six to this class's static setters for WebFragment's own fields.
 * Whether get() returns a new or a shared object is decided by each binding, not here.
 */
package app.fragment;

import app.common.FleetLocalConfig;
import app.controller.UserController;
import app.features.WebFeature;
import app.global.LocationDataProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  /**
   * First of nine providers, ending at logoutHandlerProvider, whose values go to the
   * BasePanelFragment fields. The six after it feed fields that WebFragment declares itself.
   */
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Feeds the base-class user data field, through
   * BasePanelFragment_MembersInjector.injectUserDataProvider.
   */
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<WebFeature> webFeatureProvider;

  /**
   * Same type as userDataProvider, but it feeds WebFragment's own userDataProvider field through
   * this class's injectUserDataProvider. The two fields get separate get() results.
   */
  private final Provider<UserDataProvider> userDataProvider2;

  private final Provider<UserController> userControllerProvider;

  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<WunderAnalytics> wunderAnalyticsProvider;

  /**
   * Only stores the providers. Parameters are positional, and two share the type
   * Provider<UserDataProvider>, so swapping userDataProvider and userDataProvider2 still compiles
   * but sends each value to the other field.
   */
  public WebFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<LocationDataProvider> locationDataProvider, Provider<WebFeature> webFeatureProvider,
      Provider<UserDataProvider> userDataProvider2, Provider<UserController> userControllerProvider,
      Provider<FleetAPI> fleetAPIProvider, Provider<WunderAnalytics> wunderAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.locationDataProvider = locationDataProvider;
    this.webFeatureProvider = webFeatureProvider;
    this.userDataProvider2 = userDataProvider2;
    this.userControllerProvider = userControllerProvider;
    this.fleetAPIProvider = fleetAPIProvider;
    this.wunderAnalyticsProvider = wunderAnalyticsProvider;
  }

  /**
   * Static entry point that does nothing beyond the constructor. The argument order has the same
   * swap risk for the two UserDataProvider providers.
   */
  public static MembersInjector<WebFragment> create(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<LocationDataProvider> locationDataProvider, Provider<WebFeature> webFeatureProvider,
      Provider<UserDataProvider> userDataProvider2, Provider<UserController> userControllerProvider,
      Provider<FleetAPI> fleetAPIProvider, Provider<WunderAnalytics> wunderAnalyticsProvider) {
    return new WebFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, locationDataProvider, webFeatureProvider, userDataProvider2, userControllerProvider, fleetAPIProvider, wunderAnalyticsProvider);
  }

  /**
   * Sets every base-class field before any WebFragment field. A provider that throws stops
   * injection partway, leaving the later fields unset.
   */
  @Override
  public void injectMembers(WebFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // From here on the fields belong to WebFragment rather than its base class.
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectWebFeature(instance, webFeatureProvider.get());
    // The unqualified call resolves to this class's injectUserDataProvider(WebFragment, ...), not
    // the base injector's, so it writes the WebFragment-level field.
    injectUserDataProvider(instance, userDataProvider2.get());
    injectUserController(instance, userControllerProvider.get());
    injectFleetAPI(instance, fleetAPIProvider.get());
    injectWunderAnalytics(instance, wunderAnalyticsProvider.get());
  }

  /**
   * Public static so that other injectors can set this field, the way this class reuses
   * BasePanelFragment_MembersInjector's setters. It assigns directly with no null check, so the
   * field cannot be private.
   */
  public static void injectLocationDataProvider(WebFragment instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  public static void injectWebFeature(WebFragment instance, WebFeature webFeature) {
    instance.webFeature = webFeature;
  }

  public static void injectUserDataProvider(WebFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectUserController(WebFragment instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectFleetAPI(WebFragment instance, FleetAPI fleetAPI) {
    instance.fleetAPI = fleetAPI;
  }

  public static void injectWunderAnalytics(WebFragment instance, WunderAnalytics wunderAnalytics) {
    instance.wunderAnalytics = wunderAnalytics;
  }
}
