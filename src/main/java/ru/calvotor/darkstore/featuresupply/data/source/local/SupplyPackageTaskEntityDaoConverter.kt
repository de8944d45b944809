/*
 * Room type converters that store Date as epoch milliseconds and SupplyPackageTaskResponse as Gson
 * JSON. Every conversion, in either direction, logs its input and output through sendToLog.
 */
package ru.calvotor.darkstore.featuresupply.data.source.local

import androidx.room.TypeConverter

import com.google.gson.Gson

import java.util.Date

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse

class SupplyPackageTaskEntityDaoConverter {

    /**
     * For the response converters this writes the whole task and its JSON to the debug log.
     */
    private fun sendToLog(input: Any?, output: Any?) {
        Log.d("from:$input  to:$output")
    }

    @TypeConverter
    fun fromDate(value: Date): Long {
        val to = value.time
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun toDate(value: Long): Date {
        val to = Date(value)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun fromSupplyPackageTaskResponse(value: SupplyPackageTaskResponse): String {
        // A new Gson instance is made on each call; the JSON string is what fills the task column.
        val to = Gson().toJson(value, SupplyPackageTaskResponse::class.java)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun toSupplyPackageTaskResponse(value: String): SupplyPackageTaskResponse {
        val to = Gson().fromJson(value, SupplyPackageTaskResponse::class.java)
        sendToLog(value, to)
        return to
    }
}
