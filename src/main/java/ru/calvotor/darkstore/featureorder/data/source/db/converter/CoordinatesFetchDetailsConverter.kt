/*
 * Lets Room store a Coordinates value as a Gson JSON string and parse it back; the two methods
 * must stay inverse so stored rows read back unchanged.
 */
package ru.calvotor.darkstore.featureorder.data.source.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.calvotor.darkstore.common.domain.location.Coordinates

class CoordinatesFetchDetailsConverter {

  @TypeConverter
  fun fromCoordinatesFetchError(response: Coordinates): String {
    return Gson().toJson(response, object : TypeToken<Coordinates?>() {}.type)
  }

  @TypeConverter
  fun toCoordinatesFetchError(response: String) : Coordinates {
    return Gson().fromJson(response, Coordinates::class.java)
  }
}
