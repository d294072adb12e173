/*
 * Converts vehicle-related fields for Room. Dates become epoch-millisecond longs, while damage
 * lists, damage groups, service types, reservation states and addon lists become JSON text that
 * Gson parses back. Read and write halves must stay paired by type for Room to use them.
 */
package com.sysarel.fleetapi.persistence.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysarel.fleetapi.extension.toJson
import com.sysarel.fleetapi.model.Damage
import com.sysarel.fleetapi.model.DamageGroup
import com.sysarel.fleetapi.model.FleetAddon
import com.sysarel.fleetapi.model.ReservationState
import com.sysarel.fleetapi.model.ServiceType

import java.util.Date

internal class VehicleConverters {

    /**
     * Non-nullable in both directions, so it only fits non-null Date fields; for example 0L maps
     * to the epoch instant and back to 0L.
     */
    @TypeConverter
    fun toDate(value: Long): Date = Date(value)

    @TypeConverter
    fun toLong(value: Date): Long = value.time

    @TypeConverter
    fun fromDamageList(value: List<Damage>?): String = value.toJson()

    @TypeConverter
    fun fromDamageGroupList(value: List<DamageGroup>?): String = value.toJson()

    @TypeConverter
    fun fromServiceType(value: ServiceType?): String = value.toJson()

    @TypeConverter
    fun fromReservationState(value: ReservationState?): String = value.toJson()

    @TypeConverter
    fun fromFleetAddonList(value: List<FleetAddon>?): String = value.toJson()

    /**
     * The TypeToken keeps the List element type, so Gson builds Damage objects instead of generic
     * maps.
     */
    @TypeConverter
    fun toDamageList(value: String?): List<Damage>? =
            value?.let { Gson().fromJson(value, object : TypeToken<List<Damage>>() {}.type) }

    @TypeConverter
    fun toDamageGroupList(value: String?): List<DamageGroup>? =
            value?.let { Gson().fromJson(value, object : TypeToken<List<DamageGroup>>() {}.type) }

    @TypeConverter
    fun toServiceType(value: String?): ServiceType? =
            value?.let { Gson().fromJson(value, object : TypeToken<ServiceType>() {}.type) }

    @TypeConverter
    fun toReservationState(value: String?): ReservationState? =
            value?.let { Gson().fromJson(value, object : TypeToken<ReservationState>() {}.type) }

    @TypeConverter
    fun toFleetAddonList(value: String?): List<FleetAddon>? =
            value?.let { Gson().fromJson(value, object : TypeToken<List<FleetAddon>>() {}.type) }
}
