package ru.calvotor.darkstore.featureorder.data.source.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.calvotor.darkstore.common.domain.location.Coordinates

/**
 * Room stores Coordinates as one JSON text column; both methods must keep the same JSON shape for
 * stored rows to read back.
 */
class CoordinatesFetchDetailsConverter {

  @TypeConverter
  fun fromCoordinatesFetchError(response: Coordinates): String {
    val json = Gson().toJson(response, object : TypeToken<Coordinates?>() {}.type)
    return json
  }

  @TypeConverter
  fun toCoordinatesFetchError(response: String) : Coordinates {
    val coordinates = Gson().fromJson(response, Coordinates::class.java)
    return coordinates
  }
}
