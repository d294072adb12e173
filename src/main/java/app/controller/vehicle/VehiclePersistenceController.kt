/*
 * Stores vehicles in SharedPreferences as one JSON map keyed by carId under the key "vehicles".
 * Every read parses the whole map, and every write rewrites it.
 */
package app.controller.vehicle

import android.content.SharedPreferences

import app.vehicle.dto.VehicleDTO

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

@Deprecated("Use DAO in fleet-api module instead. DAO is included in Repository.")
class VehiclePersistenceController @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : PersistenceController<VehicleDTO> {
    companion object {
        private const val VEHICLES = "vehicles"
    }

    override fun getEntity(id: Long): VehicleDTO? {
        // Gson returns null for the empty default, so with nothing stored the lookup yields null.
        val vehicles =
            Gson().fromJson<MutableMap<Long, VehicleDTO>>(
                sharedPreferences.getString(VEHICLES, ""),
                object : TypeToken<MutableMap<Long, VehicleDTO>>() {}.type
            )
        return vehicles?.get(id)
    }

    override fun saveEntity(entity: VehicleDTO) {
        val vehicleId = entity.vehicle?.carId
        val vehicles =
            Gson().fromJson<MutableMap<Long, VehicleDTO>>(
                sharedPreferences.getString(VEHICLES, ""),
                object : TypeToken<MutableMap<Long, VehicleDTO>>() {}.type
            ) ?: mutableMapOf()
        // An entity without a carId is not added, but the map is still written back.
        vehicleId?.let {
            vehicles[it] = entity
        }
        sharedPreferences.edit().putString(VEHICLES, Gson().toJson(vehicles)).apply()
    }

    override fun saveAllEntities(entities: List<VehicleDTO>) {
        sharedPreferences.edit()
            .putString(VEHICLES, Gson().toJson(entities.associateBy { it.vehicle?.carId }))
            .apply()
    }
}
