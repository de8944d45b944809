/*
 * Converts a List<LocationDetailsEntity> to a Gson JSON array string and back for Room, logging
 * the input and output of each conversion at debug level.
 */
package ru.calvotor.darkstore.featureorder.data.source.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.data.model.entity.LocationDetailsEntity

class DeliveryLocationEntityConverter {

  @TypeConverter
  fun fromStringToMap(value: String): List<LocationDetailsEntity> {
    // The TypeToken keeps the generic element type, so Gson builds LocationDetailsEntity elements
    // instead of generic maps.
    val mapType = object : TypeToken<List<LocationDetailsEntity?>?>(){}.type
    val list = Gson().fromJson<List<LocationDetailsEntity>>(value, mapType)
    Log.d("from: $value to:$list")
    return list
  }

  @TypeConverter
  fun mapToString(src: List<LocationDetailsEntity>):  String {
    val json = Gson().toJson(src, object : TypeToken<List<LocationDetailsEntity?>?>(){}.type)
    Log.d("from: $src to:$json")
    return json
  }
}
