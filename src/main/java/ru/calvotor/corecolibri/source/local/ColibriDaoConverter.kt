/*
 * Room type converters that store a Gson JsonObject column as its JSON text and parse that text
 * back when rows are read.
 */
package ru.calvotor.corecolibri.source.local

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.JsonObject

internal class ColibriDaoConverter {

    @TypeConverter
    fun fromJsonToString(obj: JsonObject): String {
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun toJsonFromString(value: String): JsonObject {
        return Gson().fromJson(value, JsonObject::class.java)
    }
}
