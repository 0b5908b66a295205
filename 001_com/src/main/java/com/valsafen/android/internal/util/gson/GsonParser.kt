/*
 * Parses JSON strings into the given classes through one shared Gson instance.
 */
package com.valsafen.android.internal.util.gson

import com.google.gson.Gson

/**
 * The SDK's one Gson instance.
 */
object GsonParser {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
