/*
 * Fills the injectable fields of a QrReaderFragment from ten Providers stored at construction. On
 * each call, injectMembers pulls a value from every provider. It passes nine of them to the static
 * setters of BasePanelFragment_MembersInjector for the fields the fragment inherits. It then
 * assigns the fragment's own vehicleController field through injectVehicleController. create is a
 * static factory that produces the same object as the constructor, and no state is kept beyond the
 * providers.
 */
package app.fragment.qrscanner;

import app.common.FleetLocalConfig;
import app.controller.vehicle.VehicleController;
import app.fragment.BasePanelFragment_MembersInjector;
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
 * Keeps one Provider per dependency; no value is fetched until injectMembers runs, so providers
 * may create their objects lazily.
 */
public final class QrReaderFragment_MembersInjector implements MembersInjector<QrReaderFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  /**
   * Stores all ten providers as given, without null checks, so a null provider surfaces only as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public QrReaderFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<VehicleController> vehicleControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
  }

  /**
   * Static factory with the same ten providers in the same order as the constructor, returning the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<QrReaderFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<VehicleController> vehicleControllerProvider) {
    return new QrReaderFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, vehicleControllerProvider);
  }

  /**
   * Requests a fresh value from every provider per call, so sharing between fragments depends only
   * on how each provider is scoped. Inherited fields are set through the base class's static
   * setters before the one field this class sets itself.
   */
  @Override
  public void injectMembers(QrReaderFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    injectVehicleController(instance, vehicleControllerProvider.get());
  }

  /**
   * Writes the field directly with no null check; as a public static method it can set only this
   * dependency, for example when a caller already holds a VehicleController.
   */
  public static void injectVehicleController(QrReaderFragment instance,
      VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }
}
