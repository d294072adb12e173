/*
 * Fills the injectable fields of an already constructed CurrentUserViewModel using Dagger's
 * MembersInjector contract. The constructor and create() only store fourteen providers, one per
 * field. injectMembers then calls get() on each provider once, in a fixed order, and hands each
 * value to a static setter that assigns the matching field of the view model directly. Because the
 * setters write the fields themselves, those fields must be visible to this class, so they cannot
 * be private.
 */
package app.global;

import android.content.Context;

import app.ActivityAccessor;
import app.api.ApiAdapter;
import app.common.FleetLocalConfig;
import app.controller.ReservationController;
import app.controller.vehicle.VehicleController;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CurrentUserViewModel_MembersInjector implements MembersInjector<CurrentUserViewModel> {
  /**
   * Each provider below feeds exactly one field of the view model and is not read until
   * injectMembers runs.
   */
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<ReservationDataProvider> reservationDataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiAdapter> apiProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<ReservationController> reservationControllerProvider;

  private final Provider<TopBarView.TopbarAccessor> topbarAccessorProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only stores the providers; no dependency is created or resolved while the injector is being
   * built.
   */
  public CurrentUserViewModel_MembersInjector(
      Provider<UserDataProvider> userDataProvider,
      Provider<ReservationDataProvider> reservationDataProvider,
      Provider<Context> contextProvider,
      Provider<ApiAdapter> apiProvider,
      Provider<EventBus> busProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<ReservationController> reservationControllerProvider,
      Provider<TopBarView.TopbarAccessor> topbarAccessorProvider,
      Provider<WunderLogger> logProvider) {
    this.userDataProvider = userDataProvider;
    this.reservationDataProvider = reservationDataProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.localConfigProvider = localConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.locationDataProvider = locationDataProvider;
    this.analyticsProvider = analyticsProvider;
    this.reservationControllerProvider = reservationControllerProvider;
    this.topbarAccessorProvider = topbarAccessorProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static entry point equivalent to the constructor. Every parameter has a distinct type, so
   * passing two providers in swapped positions fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<CurrentUserViewModel> create(
      Provider<UserDataProvider> userDataProvider,
      Provider<ReservationDataProvider> reservationDataProvider,
      Provider<Context> contextProvider,
      Provider<ApiAdapter> apiProvider,
      Provider<EventBus> busProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<ReservationController> reservationControllerProvider,
      Provider<TopBarView.TopbarAccessor> topbarAccessorProvider,
      Provider<WunderLogger> logProvider) {
    return new CurrentUserViewModel_MembersInjector(
        userDataProvider,
        reservationDataProvider,
        contextProvider,
        apiProvider,
        busProvider,
        vehicleControllerProvider,
        localConfigProvider,
        remoteConfigProvider,
        activityAccessorProvider,
        locationDataProvider,
        analyticsProvider,
        reservationControllerProvider,
        topbarAccessorProvider,
        logProvider);
  }

  /**
   * Each call asks every provider for a value again, so injecting two instances may share or not
   * share objects depending on how each provider is bound. The steps run in the listed order; if
   * one provider's get() throws, the fields assigned before it keep their new values and the rest
   * keep their previous ones.
   */
  @Override
  public void injectMembers(CurrentUserViewModel instance) {
    injectUserDataProvider(instance, userDataProvider.get());
    injectReservationDataProvider(instance, reservationDataProvider.get());
    injectContext(instance, contextProvider.get());
    injectApi(instance, apiProvider.get());
    injectBus(instance, busProvider.get());
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectReservationController(instance, reservationControllerProvider.get());
    injectTopbarAccessor(instance, topbarAccessorProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * The static setters perform no null check of their own: whatever the caller passes, including
   * null, is stored as is, and an earlier value in the field is overwritten.
   */
  public static void injectUserDataProvider(
      CurrentUserViewModel instance, UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectReservationDataProvider(
      CurrentUserViewModel instance, ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }

  /**
   * Stores the Context handed in by the provider; which Context that is depends on how the
   * provider is bound.
   */
  public static void injectContext(CurrentUserViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectApi(CurrentUserViewModel instance, ApiAdapter api) {
    instance.api = api;
  }

  /**
   * The view model receives the same EventBus type that other classes in this package use to post
   * and receive AppEvents.
   */
  public static void injectBus(CurrentUserViewModel instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectVehicleController(
      CurrentUserViewModel instance, VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectLocalConfig(
      CurrentUserViewModel instance, FleetLocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  public static void injectRemoteConfig(
      CurrentUserViewModel instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectActivityAccessor(
      CurrentUserViewModel instance, ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectLocationDataProvider(
      CurrentUserViewModel instance, LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  /**
   * Each setter can also be called on its own to replace a single dependency without touching the
   * other fields.
   */
  public static void injectAnalytics(CurrentUserViewModel instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectReservationController(
      CurrentUserViewModel instance, ReservationController reservationController) {
    instance.reservationController = reservationController;
  }

  public static void injectTopbarAccessor(
      CurrentUserViewModel instance, TopBarView.TopbarAccessor topbarAccessor) {
    instance.topbarAccessor = topbarAccessor;
  }

  /**
   * Last step of injectMembers, so a logger is in place only after all other fields have been
   * assigned.
   */
  public static void injectLog(CurrentUserViewModel instance, WunderLogger log) {
    instance.log = log;
  }
}
