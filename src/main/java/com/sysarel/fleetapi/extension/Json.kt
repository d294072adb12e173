/*
 * Gson conversions to and from JSON, building a new Gson instance on every call.
 */
package com.sysarel.fleetapi.extension

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

inline fun <reified T> T.toJson(): String =
    Gson().toJson(
        this,
        object : TypeToken<T>() {}.type
    )

/**
 * The TypeToken keeps T's generic arguments, unlike the class-based JsonObject version below.
 */
inline fun <reified T : Any> String.fromJson(): T? =
    Gson().fromJson(
        this,
        object : TypeToken<T>() {}.type
    )

inline fun <reified T : Any> JsonObject.fromJson(): T? =
    Gson().fromJson(
        this,
        T::class.java
    )
