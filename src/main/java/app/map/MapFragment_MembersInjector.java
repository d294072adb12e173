/*
 * Fills the injectable fields of a MapFragment through Dagger's MembersInjector contract. The
 * constructor, or the static create factory, stores one Provider per dependency. injectMembers
 * then asks each provider for a value and passes it to the matching static inject method, which
 * writes it straight into the fragment's field. The static methods can also be called alone to set
 * a single field. Because the fields are written directly from this class, they cannot be private
 * and must stay reachable from the app.map package.
 */
package app.map;

import android.content.Context;

import app.api.ApiAdapter;
import app.controller.PointsOfInterestController;
import app.controller.vehicle.VehicleController;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * Each provider is final and set once in the constructor; the nine providers map one to one onto
   * the nine fields written in injectMembers.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<ApiAdapter> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationDataProvider> locationProvider;

  private final Provider<CurrentUserViewModel> userViewModelProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  /**
   * Supplies a CustomerConfiguration that ends up in the fragment field named remoteConfig, not in
   * a field named after the type.
   */
  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<PointsOfInterestController> pointsOfInterestControllerProvider;

  private final Provider<WunderLogger> logProvider;

  public MapFragment_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider,
      Provider<Context> contextProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<CurrentUserViewModel> userViewModelProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<PointsOfInterestController> pointsOfInterestControllerProvider,
      Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.pointsOfInterestControllerProvider = pointsOfInterestControllerProvider;
    this.logProvider = logProvider;
  }

  /**
   * Only forwards to the constructor, but returns the MembersInjector interface, so callers don't
   * depend on this concrete class.
   */
  public static MembersInjector<MapFragment> create(
      Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider,
      Provider<Context> contextProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<CurrentUserViewModel> userViewModelProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<PointsOfInterestController> pointsOfInterestControllerProvider,
      Provider<WunderLogger> logProvider) {
    return new MapFragment_MembersInjector(
        busProvider,
        apiProvider,
        contextProvider,
        locationProvider,
        userViewModelProvider,
        vehicleControllerProvider,
        remoteConfigProvider,
        pointsOfInterestControllerProvider,
        logProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // get() goes back to each provider on every injection, so whether the fragment shares an
    // instance with other objects depends on how the binding is scoped, not on this code. The
    // fields are set in declaration order, and no step reads a field written by an earlier one.
    injectBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    injectContext(instance, contextProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectPointsOfInterestController(instance, pointsOfInterestControllerProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Assigns without any check, so whatever the provider returned, null included, is stored as is.
   */
  public static void injectBus(MapFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectApi(MapFragment instance, ApiAdapter api) {
    instance.api = api;
  }

  public static void injectContext(MapFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * The parameter shares its name with this class's locationProvider field, but here it is the
   * LocationDataProvider value itself, not a Provider.
   */
  public static void injectLocationProvider(MapFragment instance, LocationDataProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectUserViewModel(MapFragment instance, CurrentUserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  public static void injectVehicleController(MapFragment instance, VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectRemoteConfig(MapFragment instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectPointsOfInterestController(MapFragment instance,
      PointsOfInterestController pointsOfInterestController) {
    instance.pointsOfInterestController = pointsOfInterestController;
  }

  public static void injectLog(MapFragment instance, WunderLogger log) {
    instance.log = log;
  }
}
