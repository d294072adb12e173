/*
 * Injects one ReservationHistoryFragment: it stores a Provider for each of eleven dependencies
 * and, on injectMembers, takes a value from every provider and writes it into the fragment. Nine
 * values go through BasePanelFragment_MembersInjector's static helpers, which set fields declared
 * higher in the class hierarchy. The last two, bus and reservationDataProvider, are written by
 * this class's own static methods. injectMembers must run before the fragment's onCreate, which
 * registers it on bus.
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

public final class ReservationHistoryFragment_MembersInjector implements MembersInjector<ReservationHistoryFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ReservationDataProvider> reservationDataProvider;

  /**
   * The providers are only stored here; no dependency is obtained until injectMembers calls get().
   */
  public ReservationHistoryFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<ReservationDataProvider> reservationDataProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.busProvider = busProvider;
    this.reservationDataProvider = reservationDataProvider;
  }

  public static MembersInjector<ReservationHistoryFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<ReservationDataProvider> reservationDataProvider) {
    // Forwards the providers unchanged and in the same positional order to the constructor.
    return new ReservationHistoryFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, busProvider, reservationDataProvider);
  }

  @Override
  public void injectMembers(ReservationHistoryFragment instance) {
    // get() is called once on each provider per injection; the superclass fields are set first,
    // then the two fields this fragment declares.
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // onCreate reads bus and updateList reads reservationDataProvider, so both must be filled
    // before the fragment is created.
    injectBus(instance, busProvider.get());
    injectReservationDataProvider(instance, reservationDataProvider.get());
  }

  /**
   * These direct field writes need bus and reservationDataProvider to be reachable from this
   * package; the fragment declares both protected.
   */
  public static void injectBus(ReservationHistoryFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectReservationDataProvider(ReservationHistoryFragment instance,
      ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }
}
