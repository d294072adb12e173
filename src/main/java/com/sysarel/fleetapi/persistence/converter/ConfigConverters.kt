/*
 * Lets Room store each config model in a single text column by turning it into JSON on write and
 * parsing it back with Gson on read. Each model type has a from and a to function, and Room
 * matches them by parameter and return type, so any config type stored this way needs both halves
 * here. Each read builds a new Gson and a TypeToken for the exact target type, so no parser state
 * is shared between calls.
 */
package com.sysarel.fleetapi.persistence.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysarel.fleetapi.extension.toJson
import com.sysarel.fleetapi.model.config.AppConfig
import com.sysarel.fleetapi.model.config.CardWidgetConfig
import com.sysarel.fleetapi.model.config.DftConfig
import com.sysarel.fleetapi.model.config.MapConfig
import com.sysarel.fleetapi.model.config.MenuConfig
import com.sysarel.fleetapi.model.config.MetadataConfig
import com.sysarel.fleetapi.model.config.QrScannerConfig
import com.sysarel.fleetapi.model.config.ReservationConfig
import com.sysarel.fleetapi.model.config.SupportConfig
import com.sysarel.fleetapi.model.config.VehicleConfig

/**
 * Internal to the module; Room instantiates this class and calls these functions whenever it
 * writes or reads an entity field of one of these config types.
 */
internal class ConfigConverters {

    /**
     * Writes go through the shared toJson extension, which receives the nullable value as is, so
     * how a null config is stored depends on that extension.
     */
    @TypeConverter
    fun fromAppConfig(value: AppConfig?): String = value.toJson()

    @TypeConverter
    fun fromCardWidgetConfig(value: CardWidgetConfig?): String = value.toJson()

    @TypeConverter
    fun fromMapConfig(value: MapConfig?): String = value.toJson()

    @TypeConverter
    fun fromMenuConfig(value: MenuConfig?): String = value.toJson()

    @TypeConverter
    fun fromMetadataConfig(value: MetadataConfig?): String = value.toJson()

    @TypeConverter
    fun fromQrScannerConfig(value: QrScannerConfig?): String = value.toJson()

    @TypeConverter
    fun fromReservationConfig(value: ReservationConfig?): String = value.toJson()

    @TypeConverter
    fun fromSupportConfig(value: SupportConfig?): String = value.toJson()

    @TypeConverter
    fun fromVehicleConfig(value: VehicleConfig?): String = value.toJson()

    @TypeConverter
    fun fromDftConfig(value: DftConfig?): String = value.toJson()

    /**
     * A null column yields null without touching Gson; otherwise the text is parsed into the type
     * captured by the anonymous TypeToken subclass. A JSON null literal parses to null, and
     * malformed text makes Gson throw during the Room read.
     */
    @TypeConverter
    fun toAppConfig(value: String?): AppConfig? = value?.let { Gson().fromJson(value, object : TypeToken<AppConfig>() {}.type) }

    @TypeConverter
    fun toCardWidgetConfig(value: String?): CardWidgetConfig? =
            value?.let { Gson().fromJson(value, object : TypeToken<CardWidgetConfig>() {}.type) }

    @TypeConverter
    fun toMapConfig(value: String?): MapConfig? = value?.let { Gson().fromJson(value, object : TypeToken<MapConfig>() {}.type) }

    @TypeConverter
    fun toMenuConfig(value: String?): MenuConfig? = value?.let { Gson().fromJson(value, object : TypeToken<MenuConfig>() {}.type) }

    @TypeConverter
    fun toMetadataConfig(value: String?): MetadataConfig? =
            value?.let { Gson().fromJson(value, object : TypeToken<MetadataConfig>() {}.type) }

    @TypeConverter
    fun toQrScannerConfig(value: String?): QrScannerConfig? =
            value?.let { Gson().fromJson(value, object : TypeToken<QrScannerConfig>() {}.type) }

    @TypeConverter
    fun toReservationConfig(value: String?): ReservationConfig? =
            value?.let { Gson().fromJson(value, object : TypeToken<ReservationConfig>() {}.type) }

    @TypeConverter
    fun toSupportConfig(value: String?): SupportConfig? =
            value?.let { Gson().fromJson(value, object : TypeToken<SupportConfig>() {}.type) }

    @TypeConverter
    fun toVehicleConfig(value: String?): VehicleConfig? =
            value?.let { Gson().fromJson(value, object : TypeToken<VehicleConfig>() {}.type) }

    /**
     * Same pattern as the other readers; adding a new config type means adding a matching pair
     * like this one and the writer above.
     */
    @TypeConverter
    fun toDftConfig(value: String?): DftConfig? =
            value?.let { Gson().fromJson(value, object : TypeToken<DftConfig>() {}.type) }
}
