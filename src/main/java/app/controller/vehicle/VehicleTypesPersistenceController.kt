/*
 * Stores vehicle types in SharedPreferences as one JSON list under "vehicleTypes", which is read
 * and rewritten whole on each call. When no id matches, a lookup falls back to the type flagged as
 * default.
 */
package app.controller.vehicle

import android.content.SharedPreferences

import app.vehicle.dto.VehicleTypeDTO

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

@Deprecated("Use DAO in fleet-api module instead. DAO is included in Repository.")
class VehicleTypesPersistenceController @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : PersistenceController<VehicleTypeDTO> {

    companion object {
        private const val VEHICLE_TYPES = "vehicleTypes"
        private const val IS_DEFAULT_FLAG = 1
    }

    override fun getEntity(id: Long): VehicleTypeDTO? {
        val vehicleTypes =
            Gson().fromJson<MutableList<VehicleTypeDTO>>(
                sharedPreferences.getString(VEHICLE_TYPES, ""),
                object : TypeToken<MutableList<VehicleTypeDTO>>() {}.type
            ) ?: listOf(VehicleTypeDTO())
        return vehicleTypes.find {
            it.vehicleType?.vehicleTypeId == id
        } ?: vehicleTypes.find { it.vehicleType?.isDefault == IS_DEFAULT_FLAG }
    }

    override fun saveEntity(entity: VehicleTypeDTO) {
        val vehicleTypes =
            Gson().fromJson<MutableList<VehicleTypeDTO>>(
                sharedPreferences.getString(VEHICLE_TYPES, ""),
                object : TypeToken<MutableList<VehicleTypeDTO>>() {}.type
            ) ?: mutableListOf(VehicleTypeDTO())
        // This appends without checking for an existing id. On an empty store the list starts with
        // a default VehicleTypeDTO, so the first save leaves two entries.
        vehicleTypes.add(entity)
        sharedPreferences.edit().putString(VEHICLE_TYPES, Gson().toJson(vehicleTypes)).apply()
    }

    override fun saveAllEntities(entities: List<VehicleTypeDTO>) {
        // Overwrites the whole list, which is the call VehicleController.getVehicles makes with
        // each received type list.
        sharedPreferences.edit().putString(VEHICLE_TYPES, Gson().toJson(entities)).apply()
    }
}
