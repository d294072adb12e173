/*
 * Fills the injectable fields of the reservation issue controller from a set of providers. The
 * constructor and the static create factory only store the providers and fetch nothing. Each
 * injectMembers call asks every provider for a value. It passes the inherited values to the base
 * controller's static injectors and then sets the subclass's own reservationDataProvider field.
 * The controller triggers this through the entry point's inject call in its constructor.
 */
package app.cardview;

import app.ActivityAccessor;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CardViewControllerReservationIssueHandling_MembersInjector
    implements MembersInjector<CardViewControllerReservationIssueHandling> {
  /**
   * One provider per injected field, kept for the injector's lifetime and queried again on every
   * injectMembers call.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<BottomSheetManager> bottomSheetManagerProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Supplies the only field declared by the issue controller itself; the other eleven providers
   * feed inherited base fields.
   */
  private final Provider<ReservationDataProvider> reservationDataProvider;

  /**
   * The argument order must match create and the field assignments, because several parameters
   * share no type and a swap would only show up as a compile error if the types differ.
   */
  public CardViewControllerReservationIssueHandling_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<TextProvider> textProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<BottomSheetManager> bottomSheetManagerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<WunderLogger> logProvider,
      Provider<ReservationDataProvider> reservationDataProvider) {
    this.busProvider = busProvider;
    this.textProvider = textProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationDataProvider = locationDataProvider;
    this.bottomSheetManagerProvider = bottomSheetManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.logProvider = logProvider;
    this.reservationDataProvider = reservationDataProvider;
  }

  /**
   * Static factory that builds the injector; it returns the interface type, so callers see only
   * injectMembers.
   */
  public static MembersInjector<CardViewControllerReservationIssueHandling> create(
      Provider<EventBus> busProvider,
      Provider<TextProvider> textProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<BottomSheetManager> bottomSheetManagerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<WunderLogger> logProvider,
      Provider<ReservationDataProvider> reservationDataProvider) {
    return new CardViewControllerReservationIssueHandling_MembersInjector(
        busProvider,
        textProvider,
        activityAccessorProvider,
        currentUserViewModelProvider,
        trackingManagerProvider,
        analyticsProvider,
        locationDataProvider,
        bottomSheetManagerProvider,
        remoteConfigProvider,
        localConfigProvider,
        logProvider,
        reservationDataProvider);
  }

  /**
   * Each get() call may or may not return a shared instance, depending on how the provider is
   * scoped; this method does not cache anything.
   */
  @Override
  public void injectMembers(CardViewControllerReservationIssueHandling instance) {
    // The base class's static injectors are reused, so the inherited fields are set exactly as
    // they are for any other controller subclass.
    CardViewControllerBase_MembersInjector.injectBus(instance, busProvider.get());
    CardViewControllerBase_MembersInjector.injectTextProvider(instance, textProvider.get());
    CardViewControllerBase_MembersInjector.injectActivityAccessor(instance, activityAccessorProvider.get());
    CardViewControllerBase_MembersInjector.injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    CardViewControllerBase_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    CardViewControllerBase_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    CardViewControllerBase_MembersInjector.injectLocationDataProvider(instance, locationDataProvider.get());
    CardViewControllerBase_MembersInjector.injectBottomSheetManager(instance, bottomSheetManagerProvider.get());
    CardViewControllerBase_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    CardViewControllerBase_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    CardViewControllerBase_MembersInjector.injectLog(instance, logProvider.get());
    // Runs after all base fields are set, so the subclass field is written last.
    injectReservationDataProvider(instance, reservationDataProvider.get());
  }

  /**
   * Static and public so other generated code can set this field directly; it writes the protected
   * field, which works because this class shares the controller's package.
   */
  public static void injectReservationDataProvider(
      CardViewControllerReservationIssueHandling instance, ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }
}
