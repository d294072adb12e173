/*
 * Fills the injectable fields of a CardViewModel that already exists, one field per dependency. It
 * keeps a Provider for each of thirteen dependencies, and injectMembers asks each one for a value
 * and hands it to a static setter that writes the matching field. The static setters can also be
 * called on their own to set a single field. Because the setters assign fields directly, each
 * target field on CardViewModel has to be reachable from this package.
 */
package app.cardview;

import android.content.Context;

import app.api.ApiAdapter;
import app.controller.vehicle.VehicleController;
import app.global.CurrentUserViewModel;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.calrenor.CalreNorManager;
import app.pushnotification.PushNotificationWrapper;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CardViewModel_MembersInjector implements MembersInjector<CardViewModel> {
  /**
   * Providers are stored unresolved, and a value is only obtained when injectMembers calls get().
   * Each injection therefore asks again, and whether it gets a shared or a new object depends on
   * how Dagger binds the type.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<ApiAdapter> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<UserDataProvider> userProvider;

  /**
   * Feeds the hudManager field, whose declared type is CalreNorManager.
   */
  private final Provider<CalreNorManager> hudManagerProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  /**
   * Feeds the remoteConfig field with the CustomerConfiguration binding.
   */
  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<PushNotificationWrapper> pushNotificationProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only stores the providers and resolves nothing, so a null or failing provider shows up later,
   * when injectMembers calls it.
   */
  public CardViewModel_MembersInjector(Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider, Provider<Context> contextProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<UserDataProvider> userProvider, Provider<CalreNorManager> hudManagerProvider,
      Provider<TextProvider> textProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.userProvider = userProvider;
    this.hudManagerProvider = hudManagerProvider;
    this.textProvider = textProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static factory that forwards its thirteen providers, in the same order, to the constructor and
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<CardViewModel> create(Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider, Provider<Context> contextProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<UserDataProvider> userProvider, Provider<CalreNorManager> hudManagerProvider,
      Provider<TextProvider> textProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<WunderLogger> logProvider) {
    return new CardViewModel_MembersInjector(busProvider, apiProvider, contextProvider, 
        currentUserViewModelProvider, userProvider, hudManagerProvider, textProvider, trackingManagerProvider, analyticsProvider, vehicleControllerProvider, remoteConfigProvider, pushNotificationProvider, logProvider);
  }

  /**
   * Resolves the providers in declaration order, bus first and log last, and writes each value
   * straight into its field, replacing whatever the field held. If a get() call throws, the fields
   * set before it keep their new values and the rest stay as they were.
   */
  @Override
  public void injectMembers(CardViewModel instance) {
    injectBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    injectContext(instance, contextProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectHudManager(instance, hudManagerProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Static, so a single field can be set without building the injector; every setter below follows
   * the same pattern.
   */
  public static void injectBus(CardViewModel instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectApi(CardViewModel instance, ApiAdapter api) {
    instance.api = api;
  }

  /**
   * There is no null check, so whatever value is passed in is stored as it is.
   */
  public static void injectContext(CardViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectCurrentUserViewModel(CardViewModel instance,
      CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  public static void injectUserProvider(CardViewModel instance, UserDataProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectHudManager(CardViewModel instance, CalreNorManager hudManager) {
    instance.hudManager = hudManager;
  }

  public static void injectTextProvider(CardViewModel instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectTrackingManager(CardViewModel instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAnalytics(CardViewModel instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectVehicleController(CardViewModel instance,
      VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  /**
   * Takes the CustomerConfiguration instance and stores it under remoteConfig, the field name
   * CardViewModel uses for it.
   */
  public static void injectRemoteConfig(CardViewModel instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectPushNotification(CardViewModel instance,
      PushNotificationWrapper pushNotification) {
    instance.pushNotification = pushNotification;
  }

  /**
   * Runs last in injectMembers, so the log field is the final one filled.
   */
  public static void injectLog(CardViewModel instance, WunderLogger log) {
    instance.log = log;
  }
}
