/*
 * Injects one VehicleStatusReportFragment in the same way: eleven stored providers, each asked for
 * a value when injectMembers runs. The first nine values go to inherited fields through
 * BasePanelFragment_MembersInjector. reservationDataProvider and bus are then written straight
 * into the fragment by the two static helpers at the end. Here the last two constructor and create
 * parameters are reservationDataProvider then busProvider, the reverse of the history fragment's
 * injector, so positional calls must follow this order.
 */
package app.fragment;

import app.common.FleetLocalConfig;
import app.global.ReservationDataProvider;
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

import org.greenrobot.eventbus.EventBus;

public final class VehicleStatusReportFragment_MembersInjector implements MembersInjector<VehicleStatusReportFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<ReservationDataProvider> reservationDataProvider;

  private final Provider<EventBus> busProvider;

  /**
   * Only stores the providers; nothing is obtained from them until injection.
   */
  public VehicleStatusReportFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<ReservationDataProvider> reservationDataProvider, Provider<EventBus> busProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.reservationDataProvider = reservationDataProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<VehicleStatusReportFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<ReservationDataProvider> reservationDataProvider, Provider<EventBus> busProvider) {
    // Passes the same eleven providers, in the same order, straight to the constructor.
    return new VehicleStatusReportFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, reservationDataProvider, busProvider);
  }

  @Override
  public void injectMembers(VehicleStatusReportFragment instance) {
    // Every provider's get() runs once per call, so injecting the same fragment again asks each
    // provider again.
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // reservationDataProvider is set before bus here; the two are separate field writes, so their
    // order does not change the result.
    injectReservationDataProvider(instance, reservationDataProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, so VehicleStatusReportFragment's reservationDataProvider must be
   * reachable from app.fragment.
   */
  public static void injectReservationDataProvider(VehicleStatusReportFragment instance,
      ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }

  /**
   * Like the helper above, this needs the fragment's bus field to be reachable from this package.
   */
  public static void injectBus(VehicleStatusReportFragment instance, EventBus bus) {
    instance.bus = bus;
  }
}
