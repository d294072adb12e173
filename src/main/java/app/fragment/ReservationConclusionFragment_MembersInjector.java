/*
 * Fills the dependency fields of a ReservationConclusionFragment from fourteen providers stored at
 * construction. The constructor and create only keep the providers, and injectMembers is where
 * each one is asked for a value. It first sets the nine fields shared with the base class through
 * BasePanelFragment_MembersInjector, then the five fields of this fragment through the static
 * helpers below. The fragment's onCreate reads bus, reservationProvider, analytics,
 * trackingManager and log, so injection has to finish before that callback runs.
 */
package app.fragment;

import app.common.FleetLocalConfig;
import app.global.CurrentUserViewModel;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReservationConclusionFragment_MembersInjector implements MembersInjector<ReservationConclusionFragment> {
  /**
   * Providers for the nine base-class fields, in the same order as the first nine constructor
   * parameters and the base-class calls in injectMembers.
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
   * The five providers from here on feed the fields set by this class's own helpers.
   */
  private final Provider<EventBus> busProvider;

  /**
   * Despite the name, this is a Provider wrapping a TextProvider. get unwraps it, and the
   * fragment's textProvider field receives the unwrapped object. reservationProvider and
   * userDataProvider follow the same pattern.
   */
  private final Provider<TextProvider> textProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<ReservationDataProvider> reservationProvider;

  private final Provider<FleetFormat> fleetFormatProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates no
   * dependency and cannot fail on a missing binding.
   */
  public ReservationConclusionFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<TextProvider> textProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<ReservationDataProvider> reservationProvider,
      Provider<FleetFormat> fleetFormatProvider) {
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
    this.textProvider = textProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.reservationProvider = reservationProvider;
    this.fleetFormatProvider = fleetFormatProvider;
  }

  /**
   * Static factory taking the same fourteen providers as the constructor and returning the
   * injector typed as a MembersInjector.
   */
  public static MembersInjector<ReservationConclusionFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<TextProvider> textProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<ReservationDataProvider> reservationProvider,
      Provider<FleetFormat> fleetFormatProvider) {
    // Arguments are passed by position. Since every provider type differs, a misordered argument
    // fails to compile instead of wiring a field to the wrong value.
    return new ReservationConclusionFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, busProvider, textProvider, currentUserViewModelProvider, reservationProvider, fleetFormatProvider);
  }

  /**
   * Asks every provider for a value once per injected fragment, so whether two fragments share an
   * object depends on each binding's scope. If a provider throws, the fields assigned earlier keep
   * their values and the later ones stay null.
   */
  @Override
  public void injectMembers(ReservationConclusionFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // bus must be set before the fragment registers with it in onCreate. The other four values are
    // used by onViewCreated, setupView and the update handler.
    injectBus(instance, busProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectReservationProvider(instance, reservationProvider.get());
    injectFleetFormat(instance, fleetFormatProvider.get());
  }

  /**
   * Direct field writes with no null check that replace any earlier value. The fragment's fields
   * must be reachable from package app.fragment for these assignments to compile.
   */
  public static void injectBus(ReservationConclusionFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectTextProvider(ReservationConclusionFragment instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectCurrentUserViewModel(ReservationConclusionFragment instance,
      CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  public static void injectReservationProvider(ReservationConclusionFragment instance,
      ReservationDataProvider reservationProvider) {
    instance.reservationProvider = reservationProvider;
  }

  /**
   * fleetFormat formats both the cost and the duration labels in the fragment's setupView.
   */
  public static void injectFleetFormat(ReservationConclusionFragment instance,
      FleetFormat fleetFormat) {
    instance.fleetFormat = fleetFormat;
  }
}
