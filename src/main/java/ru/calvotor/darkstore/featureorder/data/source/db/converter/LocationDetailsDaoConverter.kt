/*
 * Room converters for location details: CoordinatesFetchDetailsEntity and CoordinatesFetchError go
 * to and from JSON strings through Gson, and each conversion is logged through sendToLog. Date is
 * stored as its epoch milliseconds. Each from* method has a matching to* method, and each pair
 * must stay inverse so stored values read back unchanged.
 */
package ru.calvotor.darkstore.featureorder.data.source.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchError
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.data.model.entity.CoordinatesFetchDetailsEntity

class LocationDetailsDaoConverter {

  /**
   * Logs the input and output of each JSON conversion at debug level.
   */
  private fun sendToLog(from: Any?, to: Any?) {
    Log.d("from:$from  to:$to")
  }

  @TypeConverter
  fun fromCoordinatesFetchDetailsEntity(value: CoordinatesFetchDetailsEntity): String{
    val json = Gson().toJson(value, CoordinatesFetchDetailsEntity::class.java)
    sendToLog(value, json)
    return json
  }

  @TypeConverter
  fun fromCoordinatesFetchError(response: CoordinatesFetchError): String {
    val json = Gson().toJson(response, object : TypeToken<CoordinatesFetchError?>() {}.type)
    sendToLog(response, json)
    return json
  }

  /**
   * Keeps only milliseconds since the epoch, so no time zone is stored; for example, 1500 goes
   * through toDate and back to 1500 unchanged.
   */
  @TypeConverter
  fun fromDate(value: Date) : Long {
    return value.time
  }

  @TypeConverter
  fun toCoordinatesFetchDetailsEntity(value: String): CoordinatesFetchDetailsEntity {
    val entity =
      Gson().fromJson(value, CoordinatesFetchDetailsEntity::class.java)
    sendToLog(value, entity)
    return entity
  }

  @TypeConverter
  fun toCoordinatesFetchError(response: String) : CoordinatesFetchError {
    val e = Gson().fromJson(response, CoordinatesFetchError::class.java)
    sendToLog(response, e)
    return e
  }

  @TypeConverter
  fun toDate(value: Long) : Date {
    return Date(value)
  }
}
