/*
 * Converts a failed call result into a FleetError. handleResponse takes the error body from a
 * Retrofit HttpException or Response, and parseFromJson picks how to build a BaseResponse from the
 * shape of the body's "messages" field. A body with a status goes through BaseResponse, and one
 * without a status is read as an ErrorResponse. A body that is absent, not JSON or of an unknown
 * shape gives only the default message.
 */
package com.sysarel.fleetapi.common

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sysarel.fleetapi.extension.toFleetError
import com.sysarel.fleetapi.model.base.BaseResponse
import retrofit2.HttpException
import retrofit2.Response

object ErrorHandler {
    private fun parseFromJson(json: String?, defaultErrorMessage: String): FleetError {
        val jsonObject = getJsonObjectFromJson(json)
        // Only the first entry of "messages" picks the branch. An empty object also takes the
        // first branch, since firstOrNull gives null and null != false holds.
        val messagesField = jsonObject?.get("messages")

        // Try parsing to BaseResponse
        val baseResponse: BaseResponse<*>? = if (messagesField == null || messagesField.isJsonNull ||
            messagesField.isJsonObject && messagesField.asJsonObject.entrySet().firstOrNull()?.value?.isJsonPrimitive != false
        ) {
            // if messages is missing or maps to plain values, parse the whole object as a BaseResponse
            jsonObject?.let { Gson().fromJson(it, BaseResponse::class.java) }
        } else if (messagesField.isJsonObject && messagesField.asJsonObject.entrySet()
                .first().value.isJsonArray
        ) {

            // if messages maps to arrays, build the BaseResponse by hand
            BaseResponse<Any?>(
                status = jsonObject?.get("status")?.takeIf { !it.isJsonNull }?.asString,
                errors = jsonObject?.get("errors")?.takeIf { !it.isJsonNull }?.asJsonArray?.map { it.asString },
                messages = messagesField.asJsonObject.entrySet().associate {
                    // Arrays are joined, so {"email": ["required", "invalid"]} becomes "email" to
                    // "required, invalid".
                    it.key to if (it.value.isJsonArray) {
                        it.value.asJsonArray.joinToString(", ") { e -> e.asString }
                    } else {
                        it.value.asString
                    }
                },
                null,
            )
        } else {
            // Certain "messages" values build no BaseResponse and fall back to the default
            // message: an array, a primitive, or an object whose first value is an object or JSON
            // null.
            null
        }

        if (baseResponse == null) {
            return FleetError(
                message = defaultErrorMessage,
            )
        }

        // With no status, the raw body is parsed a second time as an ErrorResponse.
        if (baseResponse.status.isNullOrEmpty()) {
            val errorResponse = json?.let {
                Gson().fromJson<ErrorResponse>(it, object : TypeToken<ErrorResponse>() {}.type)
            }?.toFleetError()
            if (errorResponse != null) {
                return errorResponse
            }
            return FleetError(
                message = defaultErrorMessage,
            )
        }

        return baseResponse.toFleetError(defaultErrorMessage)
    }

    fun handleResponse(
        response: Any,
        defaultErrorMessage: String = "UnknownHostException",
    ): FleetError {
        return when (response) {
            is FleetError -> response
            is HttpException -> {
                // A missing response or body gives null json, which ends in the default message.
                val json = response.response()?.errorBody()?.string()
                parseFromJson(json, defaultErrorMessage)
            }

            is Response<*> -> {
                val json = response.errorBody()?.string()
                parseFromJson(json, defaultErrorMessage)
            }

            else -> {
                FleetError(
                    message = defaultErrorMessage,
                )
            }
        }
    }

    private fun getJsonObjectFromJson(json: String?): JsonObject? {
        return try {
            json?.let {
                val type = object : TypeToken<JsonObject>() {}.type
                Gson().fromJson<JsonObject>(it, type)
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON becomes null instead of throwing.
            null
        }
    }
}
