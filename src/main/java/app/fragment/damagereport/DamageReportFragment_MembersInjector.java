/*
 * Stores thirteen Provider handles when built and resolves none of them until injectMembers. Each
 * call sets the base-class fields through BasePanelFragment_MembersInjector's static setters
 * first. It then sets the four DamageReportFragment fields in declaration order through this
 * class's own static setters.
 */
package app.fragment.damagereport;

import app.api.ApiAdapter;
import app.common.FleetLocalConfig;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TopbarBackgroundHandler;
import app.calrenor.CalreNorManager;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the nine BasePanelFragment fields, then api, calreNorManager, textProvider and fleetApi
 * on an existing DamageReportFragment. Each provider is called once per injectMembers.
 */
public final class DamageReportFragment_MembersInjector implements MembersInjector<DamageReportFragment> {
  /**
   * First of nine providers, ending at logoutHandlerProvider, that feed fields declared for
   * BasePanelFragment.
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
   * From here on the providers feed fields declared by DamageReportFragment itself: api,
   * calreNorManager, textProvider and fleetApi.
   */
  private final Provider<ApiAdapter> apiProvider;

  private final Provider<CalreNorManager> calreNorManagerProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<FleetAPI> fleetApiProvider;

  /**
   * Parameters are positional, with the nine base-class providers first and the four fragment
   * providers after, matching the field order.
   */
  public DamageReportFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<ApiAdapter> apiProvider,
      Provider<CalreNorManager> calreNorManagerProvider,
      Provider<TextProvider> textProvider, Provider<FleetAPI> fleetApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.apiProvider = apiProvider;
    this.calreNorManagerProvider = calreNorManagerProvider;
    this.textProvider = textProvider;
    this.fleetApiProvider = fleetApiProvider;
  }

  /**
   * Static entry point that does nothing beyond the constructor.
   */
  public static MembersInjector<DamageReportFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<ApiAdapter> apiProvider,
      Provider<CalreNorManager> calreNorManagerProvider,
      Provider<TextProvider> textProvider, Provider<FleetAPI> fleetApiProvider) {
    return new DamageReportFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, apiProvider, calreNorManagerProvider, textProvider, fleetApiProvider);
  }

  /**
   * Base-class fields come first. A provider that throws leaves every later field, including all
   * four fragment fields, unset.
   */
  @Override
  public void injectMembers(DamageReportFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // The four fragment-level setters run after the base ones, each with its own provider's value.
    injectApi(instance, apiProvider.get());
    injectCalreNorManager(instance, calreNorManagerProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectFleetApi(instance, fleetApiProvider.get());
  }

  /**
   * Public static so other injectors can set the field. It assigns directly with no null check, so
   * the field cannot be private.
   */
  public static void injectApi(DamageReportFragment instance, ApiAdapter api) {
    instance.api = api;
  }

  public static void injectCalreNorManager(DamageReportFragment instance,
      CalreNorManager calreNorManager) {
    instance.calreNorManager = calreNorManager;
  }

  public static void injectTextProvider(DamageReportFragment instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  /**
   * FleetAPI is set independently of api. This injector does not relate the two values to each
   * other.
   */
  public static void injectFleetApi(DamageReportFragment instance, FleetAPI fleetApi) {
    instance.fleetApi = fleetApi;
  }
}
