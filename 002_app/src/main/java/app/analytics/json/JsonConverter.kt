/*
 * Converts Kotlin, Gson and org.json values into Gson JsonElement trees, recursing depth-first
 * through collections, maps and org.json containers. toJsonMap applies this to each value of an
 * ordered map, keeps keys unchanged, and logs and drops any entry whose conversion throws.
 */
package app.analytics.json

import builders.EntryMessageBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import logging.DataCategory
import logging.StorageLocation
import markers.NullMarker
import java.util.Date
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject

object JsonConverter {
    /**
     * Branch order matters: a Gson JsonArray is itself Iterable, so its branch must stay above the
     * Iterable one or an existing array would be rebuilt element by element. Numbers other than
     * the five listed types, such as Short, reach the string fallback.
     */
    fun toJsonElement(value: Any?): JsonElement {
        return when {
            // JSON null
            value == NullMarker -> JsonNull.INSTANCE
            // JSON null
            value == null -> JsonNull.INSTANCE
            // already a JSON null
            value == JsonNull.INSTANCE -> JsonNull.INSTANCE
            value is Boolean -> JsonPrimitive(value)
            value is Int -> JsonPrimitive(value)
            value is Long -> JsonPrimitive(value)
            value is Float -> JsonPrimitive(value)
            value is Double -> JsonPrimitive(value)
            value is String -> JsonPrimitive(value)
            // Dates become epoch milliseconds, so Date(1000) yields the number 1000.
            value is Date -> JsonPrimitive(value.time)
            // already a JSON array
            value is JsonArray -> value
            value is Iterable<*> -> {
                val array = JsonArray()
                for (v in value) {
                    array.add(toJsonElement(v))
                }
                array
            }
            value is Map<*, *> -> {
                val jsonObject = JsonObject()
                for ((entryKey, entryValue) in value) {
                    // Keys are stringified, so a null key becomes "null", and keys 1 and "1"
                    // collide on "1" with the later value replacing the earlier.
                    jsonObject.add(entryKey.toString(), toJsonElement(entryValue))
                }
                jsonObject
            }
            // already a JSON object
            value is JsonObject -> value
            // already a JSON primitive
            value is JsonPrimitive -> value
            value is JSONObject -> {
                val jsonObject = JsonObject()
                val keys = value.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    jsonObject.add(key, toJsonElement(value.get(key)))
                }
                jsonObject
            }
            value is JSONArray -> {
                val array = JsonArray()
                for (i in 0 until value.length()) {
                    array.add(toJsonElement(value.get(i)))
                }
                array
            }
            else -> {
                w(value)
            }
        }
    }

    /**
     * Fallback for unhandled types: the value's toString text becomes a JSON string.
     */
    private fun w(value: Any): JsonElement = JsonPrimitive(value.toString())

    fun toJsonMap(
        map: LinkedHashMap<Any?, Any?>,
        internalLogger: StorageLocation,
    ): LinkedHashMap<Any?, Any?> {
        val jsonMap = LinkedHashMap<Any?, Any?>()
        // Output keeps the input's insertion order; a failing entry is logged and skipped while
        // the loop goes on with the rest.
        for (entry in map) {
            try {
                jsonMap.put(entry.key, toJsonElement(entry.value))
            } catch (e: Exception) {
                internalLogger.log(
                    5,
                    listOf(DataCategory.USER, DataCategory.TELEMETRY),
                    EntryMessageBuilder(entry, 3),
                    e
                )
            }
        }

        return jsonMap
    }
}
