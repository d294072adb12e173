/*
 * Dagger module that binds each concrete persistence controller to its generic
 * PersistenceController interface, one for vehicle DTOs and one for vehicle type DTOs. Both
 * bindings are singleton-scoped, so every injection of either interface within the component
 * shares one instance.
 */
package app.injection.persistence

import app.controller.vehicle.PersistenceController
import app.controller.vehicle.VehiclePersistenceController
import app.controller.vehicle.VehicleTypesPersistenceController
import app.vehicle.dto.VehicleDTO
import app.vehicle.dto.VehicleTypeDTO
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * @deprecated Use DAO in fleet-api module instead. DAO is included in Repository.
 */
@Module
@Deprecated(message = "Use DAO in fleet-api module instead. DAO is included in Repository.")
abstract class LocalPersistenceModule {
    @Binds
    @Singleton
    abstract fun bindVehiclePersistenceController(
        vehiclePersistenceController: VehiclePersistenceController
    ): PersistenceController<VehicleDTO>

    /**
     * The type argument of the return type keeps this binding apart from the vehicle binding
     * above.
     */
    @Binds
    @Singleton
    abstract fun bindVehicleTypesPersistenceController(
        vehicleTypesPersistenceController: VehicleTypesPersistenceController
    ): PersistenceController<VehicleTypeDTO>
}
