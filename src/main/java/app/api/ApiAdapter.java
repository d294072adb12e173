/*
 * Callers select a vehicle with selectVehicle, read it back with getSelectedVehicle, and subscribe
 * to onSelectedVehicleUpdate for later changes; deselectAllVehicles ends the selection. Lookups
 * differ in style: getVehicle answers through an OnFetchVehicle callback, getVehicleType returns
 * at once, and territories and damage-report results arrive as Observables.
 */
package app.api;

import app.handler.DamageReportHandler;
import app.vehicle.VehicleBase;
import app.vehicle.VehicleTypeBase;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.model.Territory;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * The app's access to the fleet back end for the map and the cards: the selected vehicle (kept
 * up to date while selected), vehicles and vehicle types by id, territories and damage reports.
 */
public interface ApiAdapter {

    interface OnFetchVehicle {
        void onFetch(VehicleBase vehicleBase);
    }

    void selectVehicle(VehicleBase vehicleBase);

    VehicleBase getSelectedVehicle();

    void deselectAllVehicles();

    PublishSubject<VehicleBase> onSelectedVehicleUpdate();

    Observable<List<Territory>> getTerritories();

    void getVehicle(long vehicleId, OnFetchVehicle onFetchVehicle);

    Observable<Boolean> sendDamageReport(DamageReportHandler model, FleetAPI fleetAPI);

    VehicleTypeBase getVehicleType(long vehicleTypeId);

    void save(VehicleBase item);
}
