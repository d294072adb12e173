/*
 * Fills MainActivity's dependency fields from Dagger providers. The constructor, or the static
 * create factory, stores one Provider per dependency. injectMembers then calls get() on each
 * provider in field order and passes each result to a matching public static setter. Each setter
 * writes straight into a non-private field of the activity, so those fields must stay visible to
 * this package. The setters can also be called alone to assign a single field without building the
 * whole injector.
 */
package app;

import android.content.SharedPreferences;

import app.controller.ServiceNotificationHandler;
import app.controller.vehicle.VehicleController;
import app.features.WebFeature;
import app.global.CurrentUserViewModel;
import app.global.DeeplinkManager;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;
import app.handler.TrackingHandler;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses unchecked, raw-type and Kotlin internal-access warnings for the whole class, so such
 * findings in this class will not surface.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Providers are kept rather than instances, so every injectMembers call asks them again; whether
  // that yields a fresh or a shared object depends on how each provider is bound.
  private final Provider<EventBus> busProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<PushNotificationWrapper> pushNotificationProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<WebFeature> webFeatureProvider;

  private final Provider<CurrentUserViewModel> userViewModelProvider;

  private final Provider<LocationDataProvider> locationProvider;

  // Supplies the nested TopBarView.TopbarAccessor type, which is assigned to the activity's
  // topbarAccessor field.
  private final Provider<TopBarView.TopbarAccessor> topbarAccessorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Supplies a CustomerConfiguration, which is stored in the activity's field named remoteConfig,
  // not in a field named after the type.
  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  // The field is named after the type it provides; it holds a Provider of ReservationDataProvider,
  // not the data provider itself.
  private final Provider<ReservationDataProvider> reservationDataProvider;

  private final Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider;

  private final Provider<PayPalHandler> payPalHandlerProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<TrackingHandler> trackingHandlerProvider;

  // Supplies the WunderLogger that ends up in the activity's field named log.
  private final Provider<WunderLogger> logProvider;

  private final Provider<WunderAnalytics> wunderAnalyticsProvider;

  // Parameter order matches field order and the order of get() calls in injectMembers. Each
  // parameter has a distinct Provider type argument, so passing arguments in the wrong position
  // fails to compile rather than swapping dependencies.
  public MainActivity_MembersInjector(
      Provider<EventBus> busProvider, Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<WebFeature> webFeatureProvider,
      Provider<CurrentUserViewModel> userViewModelProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<TopBarView.TopbarAccessor> topbarAccessorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<ReservationDataProvider> reservationDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider,
      Provider<PayPalHandler> payPalHandlerProvider,
      Provider<UserDataProvider> userDataProvider, Provider<FleetAPI> fleetAPIProvider,
      Provider<TrackingHandler> trackingHandlerProvider, Provider<WunderLogger> logProvider,
      Provider<WunderAnalytics> wunderAnalyticsProvider) {
    this.busProvider = busProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.webFeatureProvider = webFeatureProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.locationProvider = locationProvider;
    this.topbarAccessorProvider = topbarAccessorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.reservationDataProvider = reservationDataProvider;
    this.serviceNotificationHandlerProvider = serviceNotificationHandlerProvider;
    this.payPalHandlerProvider = payPalHandlerProvider;
    this.userDataProvider = userDataProvider;
    this.fleetAPIProvider = fleetAPIProvider;
    this.trackingHandlerProvider = trackingHandlerProvider;
    this.logProvider = logProvider;
    this.wunderAnalyticsProvider = wunderAnalyticsProvider;
  }

  // Static factory that only forwards to the constructor and returns the result as a
  // MembersInjector, so callers depend on the interface type.
  public static MembersInjector<MainActivity> create(Provider<EventBus> busProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<WebFeature> webFeatureProvider,
      Provider<CurrentUserViewModel> userViewModelProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<TopBarView.TopbarAccessor> topbarAccessorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<ReservationDataProvider> reservationDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider,
      Provider<PayPalHandler> payPalHandlerProvider,
      Provider<UserDataProvider> userDataProvider, Provider<FleetAPI> fleetAPIProvider,
      Provider<TrackingHandler> trackingHandlerProvider, Provider<WunderLogger> logProvider,
      Provider<WunderAnalytics> wunderAnalyticsProvider) {
    // Arguments are passed positionally in the same order as the constructor's parameters.
    return new MainActivity_MembersInjector(busProvider, trackingManagerProvider, analyticsProvider, pushNotificationProvider, activityAccessorProvider, webFeatureProvider, userViewModelProvider, locationProvider, topbarAccessorProvider, deeplinkManagerProvider, sharedPreferencesProvider, remoteConfigProvider, vehicleControllerProvider, reservationDataProvider, serviceNotificationHandlerProvider, payPalHandlerProvider, userDataProvider, fleetAPIProvider, trackingHandlerProvider, logProvider, wunderAnalyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled strictly top to bottom, one get() per provider per call. If a provider
    // throws, the fields before it are already assigned and the ones after it stay unset. A null
    // instance throws at this first setter, after busProvider.get() has already run.
    injectBus(instance, busProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectWebFeature(instance, webFeatureProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectTopbarAccessor(instance, topbarAccessorProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    // Assigns whatever SharedPreferences instance the provider returns; this injector does not
    // pick which preferences file it is.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectReservationDataProvider(instance, reservationDataProvider.get());
    injectServiceNotificationHandler(instance, serviceNotificationHandlerProvider.get());
    // Like every other dependency, the PayPal handler is fetched and assigned at injection time,
    // not created lazily on first use.
    injectPayPalHandler(instance, payPalHandlerProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
    injectFleetAPI(instance, fleetAPIProvider.get());
    injectTrackingHandler(instance, trackingHandlerProvider.get());
    injectLog(instance, logProvider.get());
    // The last assignment; only after this call returns is every one of the activity's injected
    // fields set.
    injectWunderAnalytics(instance, wunderAnalyticsProvider.get());
  }

  // Assigns with no null check, so a null from the provider leaves the field null without any
  // error here.
  public static void injectBus(MainActivity instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectTrackingManager(MainActivity instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAnalytics(MainActivity instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectPushNotification(MainActivity instance,
      PushNotificationWrapper pushNotification) {
    instance.pushNotification = pushNotification;
  }

  public static void injectActivityAccessor(MainActivity instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectWebFeature(MainActivity instance, WebFeature webFeature) {
    instance.webFeature = webFeature;
  }

  public static void injectUserViewModel(MainActivity instance,
      CurrentUserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  public static void injectLocationProvider(MainActivity instance,
      LocationDataProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectTopbarAccessor(MainActivity instance,
      TopBarView.TopbarAccessor topbarAccessor) {
    instance.topbarAccessor = topbarAccessor;
  }

  public static void injectDeeplinkManager(MainActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  // Stores the CustomerConfiguration in the field remoteConfig, which is named differently from
  // its type.
  public static void injectRemoteConfig(MainActivity instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectVehicleController(MainActivity instance,
      VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectReservationDataProvider(MainActivity instance,
      ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }

  public static void injectServiceNotificationHandler(MainActivity instance,
      ServiceNotificationHandler serviceNotificationHandler) {
    instance.serviceNotificationHandler = serviceNotificationHandler;
  }

  public static void injectPayPalHandler(MainActivity instance, PayPalHandler payPalHandler) {
    instance.payPalHandler = payPalHandler;
  }

  public static void injectUserDataProvider(MainActivity instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectFleetAPI(MainActivity instance, FleetAPI fleetAPI) {
    instance.fleetAPI = fleetAPI;
  }

  public static void injectTrackingHandler(MainActivity instance,
      TrackingHandler trackingHandler) {
    instance.trackingHandler = trackingHandler;
  }

  // Writes the activity's log field; the setter name follows the field name, not the WunderLogger
  // type.
  public static void injectLog(MainActivity instance, WunderLogger log) {
    instance.log = log;
  }

  // Assigns WunderAnalytics, which is imported from an internal implementation package; the other
  // analytics dependencies go through separate wrappers.
  public static void injectWunderAnalytics(MainActivity instance,
      WunderAnalytics wunderAnalytics) {
    instance.wunderAnalytics = wunderAnalytics;
  }
}
