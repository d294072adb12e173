/*
 * Converts an API reservation into the app model by serializing it to JSON with Gson and parsing
 * that with Reservation.fromJSON, passing the logger along.
 */
@file:JvmName("ReservationKt")

package app.extension

import app.model.Reservation

import com.google.gson.Gson
import com.sysarel.lib_logger.WunderLogger

import org.json.JSONObject

fun com.sysarel.fleetapi.model.Reservation.toLegacyReservation(log: WunderLogger): Reservation = Reservation.fromJSON(JSONObject(Gson().toJson(this)), log)
