/*
 * Flattens a map into a Gson JsonObject, skipping null values.
 */
package ru.calvotor.darkstore.common.utils.extensions

import com.google.gson.JsonObject

fun Map<*, *>.toJsonObject(): JsonObject {
    val jsonData = JsonObject()

    forEach {
        val value = it.value
        if (value != null) {
            // Keys and values become strings: 1 to 2 gives "1": "2".
            jsonData.addProperty(it.key.toString(), value.toString())
        }
    }

    return jsonData
}
