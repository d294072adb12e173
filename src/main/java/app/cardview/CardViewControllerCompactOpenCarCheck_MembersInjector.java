/*
 * Fills the injected fields of the open-car check controller from fifteen providers held since
 * construction. injectMembers first sets the base controller's fields through the base injector's
 * static setters, then the four fields the controller declares itself through this class's own
 * setters. Each provider is asked once per injectMembers call, and its result is assigned without
 * checks. Location data, activity accessor and remote config each have two providers, one for the
 * base-level setter and one for the controller's own field.
 */
package app.cardview;

import app.ActivityAccessor;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.controller.vehicle.VehicleController;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps providers rather than values, so each object is resolved only when injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardViewControllerCompactOpenCarCheck_MembersInjector implements MembersInjector<CardViewControllerCompactOpenCarCheck> {
  // The first eleven providers feed the base controller's setters in injectMembers.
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

  // Used only for the controller's own vehicleController field.
  private final Provider<VehicleController> vehicleControllerProvider;

  // Second providers of types already listed above; they feed the controller's own fields and may
  // be different provider instances from the base-level ones.
  private final Provider<LocationDataProvider> locationDataProvider2;

  private final Provider<ActivityAccessor> activityAccessorProvider2;

  private final Provider<CustomerConfiguration> remoteConfigProvider2;

  // Parameter order is positional and must stay in step with create and with the field meanings.
  public CardViewControllerCompactOpenCarCheck_MembersInjector(Provider<EventBus> busProvider,
      Provider<TextProvider> textProvider, Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<BottomSheetManager> bottomSheetManagerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider, Provider<WunderLogger> logProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<LocationDataProvider> locationDataProvider2,
      Provider<ActivityAccessor> activityAccessorProvider2,
      Provider<CustomerConfiguration> remoteConfigProvider2) {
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
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.locationDataProvider2 = locationDataProvider2;
    this.activityAccessorProvider2 = activityAccessorProvider2;
    this.remoteConfigProvider2 = remoteConfigProvider2;
  }

  // Passes its arguments through in the same order. Swapping two providers of the same type, such
  // as the two location providers, would still compile but fill the wrong fields.
  public static MembersInjector<CardViewControllerCompactOpenCarCheck> create(
      Provider<EventBus> busProvider, Provider<TextProvider> textProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<BottomSheetManager> bottomSheetManagerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider, Provider<WunderLogger> logProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<LocationDataProvider> locationDataProvider2,
      Provider<ActivityAccessor> activityAccessorProvider2,
      Provider<CustomerConfiguration> remoteConfigProvider2) {
    return new CardViewControllerCompactOpenCarCheck_MembersInjector(busProvider, textProvider, activityAccessorProvider, currentUserViewModelProvider, trackingManagerProvider, analyticsProvider, locationDataProvider, bottomSheetManagerProvider, remoteConfigProvider, localConfigProvider, logProvider, vehicleControllerProvider, locationDataProvider2, activityAccessorProvider2, remoteConfigProvider2);
  }

  // Base-level fields are set first, then the controller's own fields; the constructor's inject
  // call relies on all of them being set before it returns.
  @Override
  public void injectMembers(CardViewControllerCompactOpenCarCheck instance) {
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
    // vehicleController exists only on the controller, so only this class's setter writes it.
    injectVehicleController(instance, vehicleControllerProvider.get());
    // These setters write the fields as seen through the controller type, so they reach the fields
    // the controller declares and not the base-level assignments above.
    CardViewControllerCompactOpenCarCheck_MembersInjector.injectLocationDataProvider(instance, locationDataProvider2.get());
    CardViewControllerCompactOpenCarCheck_MembersInjector.injectActivityAccessor(instance, activityAccessorProvider2.get());
    CardViewControllerCompactOpenCarCheck_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider2.get());
  }

  // Plain assignment with no null check; any value passed, including null, is stored as is.
  public static void injectVehicleController(CardViewControllerCompactOpenCarCheck instance,
      VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  // Sets the field used by the distance check and the report summary's phone position.
  public static void injectLocationDataProvider(CardViewControllerCompactOpenCarCheck instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  // Sets the field the open chain and damage navigation read to reach the current activity.
  public static void injectActivityAccessor(CardViewControllerCompactOpenCarCheck instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  // Sets the field read for the distance, payment profile and damage report switches.
  public static void injectRemoteConfig(CardViewControllerCompactOpenCarCheck instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
