/*
 * Holds one vehicle type as read from JSON by Gson: its display text, map pin, marker and
 * energy-level indicator image URLs, and its damage groups. Every property is nullable and
 * defaults to null, so a key missing from the JSON leaves that property null.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a VehicleType can go into a Bundle or Intent; this
 * needs DamageGroup to be parcelable as well. Properties marked SerializedName read a JSON key
 * that differs from the Kotlin name, so renaming them does not change the JSON they read.
 */
@Parcelize
data class VehicleType(
        val vehicleTypeId: Long? = null,
        val isDefault: Int? = null,
        val title: String? = null,
        val color: String? = null,
        val model: String? = null,
        val driverLicenceClass: String? = null,
        val pinNormalImageURL: String? = null,
        val pinActiveImageURL: String? = null,
        val nearByListImageURL: String? = null,
        val detailViewImageURL: String? = null,
        val brandingImageURL: String? = null,
        val iconImageURL: String? = null,
        @SerializedName("markerBackgroundImageDefaultURL")
        val defaultMarkerImageUrl: String? = null,
        @SerializedName("markerBackgroundImageActiveURL")
        val activeMarkerImageUrl: String? = null,
        @SerializedName("markerBackgroundImageClusterURL")
        val clusterMarkerImageUrl: String? = null,
        @SerializedName("markerEnergyLevelIndicator25URL")
        val quarterFullMarkerImageUrl: String? = null,
        @SerializedName("markerEnergyLevelIndicator50URL")
        val halfFullMarkerImageUrl: String? = null,
        @SerializedName("markerEnergyLevelIndicator75URL")
        val threeQuartersFullMarkerImageUrl: String? = null,
        @SerializedName("markerEnergyLevelIndicator100URL")
        val fullMarkerImageUrl: String? = null,
        val damageGroups: List<DamageGroup>? = null
) : Parcelable
