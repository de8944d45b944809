/*
 * Converts the entity's non-primitive fields for Room. A Date becomes epoch milliseconds and back,
 * and the task response becomes a JSON string and back, using a new Gson instance on each call.
 * Every conversion logs its input and output at debug level, so each read or write of a row logs
 * the task's full JSON.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.TypeConverter

import com.google.gson.Gson

import java.util.Date

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse

class SupplyDefectTaskEntityTypeConverter {

    private fun sendToLog(entityObj: Any?, dbObj: Any?) {
        Log.d("from:$entityObj  to:$dbObj")
    }

    @TypeConverter
    fun fromDate(value: Date): Long {
        val valueFrom = value.time
        sendToLog(value, valueFrom)
        return valueFrom

    }

    @TypeConverter
    fun fromSupplyDefectTaskResponse(value: SupplyDefectTaskResponse): String {
        // Passing the declared class makes the JSON follow the SupplyDefectTaskResponse type,
        // which is the same type toSupplyDefectTaskResponse reads back.
        val valueFrom = Gson().toJson(value, SupplyDefectTaskResponse::class.java)
        sendToLog(value, valueFrom)
        return valueFrom
    }

    @TypeConverter
    fun toDate(value: Long): Date {
        val valueFrom = Date(value)
        sendToLog(value, valueFrom)
        return valueFrom
    }

    @TypeConverter
    fun toSupplyDefectTaskResponse(value: String): SupplyDefectTaskResponse {
        val valueFrom = Gson().fromJson(value, SupplyDefectTaskResponse::class.java)
        sendToLog(value, valueFrom)
        return valueFrom
    }
}
