/*
 * Adapts the fleet API and the local vehicle stores to the app's ApiAdapter interface, with its
 * collaborators filled in by injection when it is constructed. Selecting a vehicle starts a
 * repeating lookup by ID. Each result of that lookup becomes the selected vehicle and is pushed to
 * subscribers of the update subject. Deselecting stops the lookup. The other methods forward to
 * FleetbirdRequests, the vehicle controller, the vehicle type persistence controller or the
 * vehicle DAO.
 */
package app.api.fleetbird;

import app.api.ApiAdapter;
import app.controller.vehicle.PersistenceController;
import app.controller.vehicle.VehicleController;
import app.handler.DamageReportHandler;
import app.calrenor.CalreNorManager;
import app.injection.ApplicationModule;
import app.vehicle.VehicleBase;
import app.vehicle.VehicleTypeBase;
import app.vehicle.dto.VehicleDTO;
import app.vehicle.dto.VehicleTypeDTO;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.model.Territory;
import com.sysarel.fleetapi.persistence.dao.VehicleDao;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ApiAdapterFleetbird implements ApiAdapter {

    /** The data source. */
    @Inject protected FleetAPI fleetApi;

    /** The vehicle controller. */
    @Inject protected VehicleController vehicleController;

    /** The vehicle type persistence controller. */
    @Inject protected PersistenceController<VehicleTypeDTO> vehicleTypePersistenceController;

    /** The vehicle dao. */
    @Inject protected VehicleDao vehicleDao;

    @Inject protected WunderLogger log;

    @Inject protected CalreNorManager calreNorManager;

    /** The requests class. */
    @Inject protected FleetbirdRequests requests;
    /**
     * Latest known state of the selected vehicle, replaced by each poll result; null before the
     * first selection and after deselection.
     */
    private VehicleDTO selectedVehicle;

    /**
     * Emits each refreshed selected vehicle; a PublishSubject delivers only values emitted after a
     * subscriber joins, so a late subscriber should read getSelectedVehicle for the current one.
     */
    private final PublishSubject<VehicleBase> selectedVehicleUpdateSubject = PublishSubject.create();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Handle of the repeating lookup for the selected vehicle; null before any selection and after
     * deselection.
     */
    private Disposable selectedVehicleRequestSubscription;

    public ApiAdapterFleetbird() {
        // Injection happens in the constructor, so the @Inject fields are set before any other
        // method of the instance can run.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    @Override
    public void selectVehicle(VehicleBase vehicleBase) {
      // Only VehicleDTO instances can be selected; any other type, including null, leaves the
      // current selection and its polling unchanged.
      if (!(vehicleBase instanceof VehicleDTO)) {
        return;
      }
      selectedVehicle = (VehicleDTO) vehicleBase;
      // Cancelling the previous poll keeps one vehicle refreshing at a time; without it, results
      // for an older vehicle could keep overwriting the selection.
      if (selectedVehicleRequestSubscription != null) {
        selectedVehicleRequestSubscription.dispose();
      }
      // repeatWhen resubscribes 5000 ms after each completion, so the vehicle is reloaded about
      // every five seconds until disposed; an error ends the loop and is only logged.
      selectedVehicleRequestSubscription =
          vehicleController
              .getVehicleById(vehicleBase.getVehicleId())
              .repeatWhen(flowable -> flowable.delay(5000, TimeUnit.MILLISECONDS))
              .subscribe(
                  selectedVehicle -> {
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // fresh result before it is published.
                    this.selectedVehicle = selectedVehicle;
                    selectedVehicleUpdateSubject.onNext(selectedVehicle);
                  },
                  e -> log.error(e));
    }

    @Override
    public VehicleBase getSelectedVehicle() {
      return selectedVehicle;
    }

    @Override
    public void deselectAllVehicles() {
      // Clears the selection and stops polling; the update subject stays open, so current
      // subscribers simply receive nothing further.
      selectedVehicle = null;
      if (selectedVehicleRequestSubscription != null) {
        selectedVehicleRequestSubscription.dispose();
        selectedVehicleRequestSubscription = null;
      }
    }

    @Override
    public PublishSubject<VehicleBase> onSelectedVehicleUpdate() {
      return selectedVehicleUpdateSubject;
    }

    @Override
    public Observable<List<Territory>> getTerritories() {
      return requests.requestTerritories(fleetApi);
    }

    @Override
    public void getVehicle(long vehicleId, OnFetchVehicle onFetchVehicle) {
      compositeDisposable.add(
          vehicleController
              .getVehicleById(vehicleId)
              .subscribe(
                  dto -> {
                    // A null result is logged instead of being passed to the callback, so the
                    // callback is called only with a vehicle.
                    if (dto != null) {
                      onFetchVehicle.onFetch(dto);
                    } else {
                      log.error("Vehicle is null");
                    }
                  }));
    }

    @Override
    public Observable<Boolean> sendDamageReport(
        DamageReportHandler model, FleetAPI fleetAPI) {
      return requests.sendDamageReport(model, fleetAPI);
    }

    @Override
    public VehicleTypeBase getVehicleType(long vehicleTypeId) {
        return vehicleTypePersistenceController.getEntity(vehicleTypeId);
    }

    @Override
    public void save(VehicleBase item) {
        // The item must be a VehicleDTO, otherwise the cast throws ClassCastException; the vehicle
        // entity it wraps is what the DAO saves.
        vehicleDao.saveAsync((((VehicleDTO) item).getVehicle()));
    }
}
