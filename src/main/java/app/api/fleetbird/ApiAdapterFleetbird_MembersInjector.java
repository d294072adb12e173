/*
 * Sets the injectable fields of an ApiAdapterFleetbird from seven providers, one per field. The
 * constructor, or create, only captures the providers. injectMembers then asks each provider for a
 * value and assigns it through a static setter for that field. The setters write the protected
 * fields directly, which works because this class sits in the same package as the adapter.
 */
package app.api.fleetbird;

import app.controller.vehicle.PersistenceController;
import app.controller.vehicle.VehicleController;
import app.calrenor.CalreNorManager;
import app.vehicle.dto.VehicleTypeDTO;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.persistence.dao.VehicleDao;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiAdapterFleetbird_MembersInjector implements MembersInjector<ApiAdapterFleetbird> {
  /**
   * Each provider supplies the value for the adapter field of the same name.
   */
  private final Provider<CalreNorManager> calreNorManagerProvider;

  private final Provider<FleetAPI> fleetApiProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  private final Provider<PersistenceController<VehicleTypeDTO>> vehicleTypePersistenceControllerProvider;

  private final Provider<VehicleDao> vehicleDaoProvider;

  private final Provider<FleetbirdRequests> requestsProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public ApiAdapterFleetbird_MembersInjector(
      Provider<CalreNorManager> calreNorManagerProvider,
      Provider<FleetAPI> fleetApiProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<PersistenceController<VehicleTypeDTO>> vehicleTypePersistenceControllerProvider,
      Provider<VehicleDao> vehicleDaoProvider,
      Provider<FleetbirdRequests> requestsProvider,
      Provider<WunderLogger> logProvider) {
    this.calreNorManagerProvider = calreNorManagerProvider;
    this.fleetApiProvider = fleetApiProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.vehicleTypePersistenceControllerProvider = vehicleTypePersistenceControllerProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
    this.requestsProvider = requestsProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static factory that passes the providers to the constructor in the same order.
   */
  public static MembersInjector<ApiAdapterFleetbird> create(
      Provider<CalreNorManager> calreNorManagerProvider,
      Provider<FleetAPI> fleetApiProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<PersistenceController<VehicleTypeDTO>> vehicleTypePersistenceControllerProvider,
      Provider<VehicleDao> vehicleDaoProvider,
      Provider<FleetbirdRequests> requestsProvider,
      Provider<WunderLogger> logProvider) {
    return new ApiAdapterFleetbird_MembersInjector(
        calreNorManagerProvider,
        fleetApiProvider,
        vehicleControllerProvider,
        vehicleTypePersistenceControllerProvider,
        vehicleDaoProvider,
        requestsProvider,
        logProvider);
  }

  /**
   * Each call fetches values from every provider afresh, so whether instances share a logger or
   * controller depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(ApiAdapterFleetbird instance) {
    // Fields are assigned in this fixed order; if a provider throws, the fields after it stay
    // unset.
    injectCalreNorManager(instance, calreNorManagerProvider.get());
    injectFleetApi(instance, fleetApiProvider.get());
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectVehicleTypePersistenceController(instance, vehicleTypePersistenceControllerProvider.get());
    injectVehicleDao(instance, vehicleDaoProvider.get());
    injectRequests(instance, requestsProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * The static setters let a single field be assigned without touching the others.
   */
  public static void injectCalreNorManager(ApiAdapterFleetbird instance,
      CalreNorManager calreNorManager) {
    instance.calreNorManager = calreNorManager;
  }

  public static void injectFleetApi(ApiAdapterFleetbird instance, FleetAPI fleetApi) {
    instance.fleetApi = fleetApi;
  }

  public static void injectVehicleController(ApiAdapterFleetbird instance,
      VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectVehicleTypePersistenceController(ApiAdapterFleetbird instance,
      PersistenceController<VehicleTypeDTO> vehicleTypePersistenceController) {
    instance.vehicleTypePersistenceController = vehicleTypePersistenceController;
  }

  public static void injectVehicleDao(ApiAdapterFleetbird instance, VehicleDao vehicleDao) {
    instance.vehicleDao = vehicleDao;
  }

  /**
   * The parameter is typed as Object and cast, so a value that is not a FleetbirdRequests fails
   * with ClassCastException here rather than at compile time.
   */
  public static void injectRequests(ApiAdapterFleetbird instance, Object requests) {
    instance.requests = (FleetbirdRequests) requests;
  }

  public static void injectLog(ApiAdapterFleetbird instance, WunderLogger log) {
    instance.log = log;
  }
}
