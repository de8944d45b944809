/*
 * Holds the Room type converters for the reason tables: Date columns go to epoch milliseconds and
 * back, and reason responses and lists of them go to JSON strings and back through Gson. Room
 * picks a method by its parameter and return types, so each pair must stay symmetric or stored
 * rows will not read back as written. Every conversion also logs its input and output at debug
 * level.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsResponse
import java.util.Date

internal class WriteOffReasonsDaoConverter {

    /**
     * Runs on each column read and write, so full JSON payloads reach the debug log.
     */
    private fun sendToLog(from: Any, to: Any){
        Log.d("from:$from  to:$to")
    }

    /**
     * Room applies this by type, so it serves expirationDate as well as createdDate; the stored
     * value is Date.time in milliseconds.
     */
    @TypeConverter
    fun fromCreatedDate(value: Date): Long {
        val to = value.time
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun toCreatedDate(value: Long): Date {
        val to = Date(value)
        sendToLog(value, to)
        return to
    }

    /**
     * A new Gson instance is built for every call.
     */
    @TypeConverter
    fun fromWriteOffReasonsCategoriesResponse(value: WriteOffReasonsCategoriesResponse): String {
        val to: String = Gson().toJson(value, WriteOffReasonsCategoriesResponse::class.java)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun toWriteOffReasonsCategoriesResponse(value: String): WriteOffReasonsCategoriesResponse {
        val to: WriteOffReasonsCategoriesResponse = Gson().fromJson(value, WriteOffReasonsCategoriesResponse::class.java)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun fromWriteOffReasonsResponse(value: WriteOffReasonsResponse): String {
        val to: String = Gson().toJson(value, WriteOffReasonsResponse::class.java)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun toWriteOffReasonsResponse(value: String): WriteOffReasonsResponse {
        val to: WriteOffReasonsResponse = Gson().fromJson(value, WriteOffReasonsResponse::class.java)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun fromWriteOffReasonResponse(value: List<WriteOffReasonsResponse>): String {
        val to: String = Gson().toJson(value, object : TypeToken<List<WriteOffReasonsResponse>>(){}.type)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun toWriteOffReasonResponse(value: String): List<WriteOffReasonsResponse> {
        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson rebuilds
        // WriteOffReasonsResponse objects rather than generic maps.
        val to: List<WriteOffReasonsResponse> = Gson().fromJson(value, object : TypeToken<List<WriteOffReasonsResponse>>(){}.type)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun fromWriteOffCategoriesResponse(value: List<WriteOffReasonsCategoriesResponse>): String {
        val to: String = Gson().toJson(value, object : TypeToken<List<WriteOffReasonsCategoriesResponse>>(){}.type)
        sendToLog(value, to)
        return to
    }

    @TypeConverter
    fun toWriteOffCategoriesResponse(value: String): List<WriteOffReasonsCategoriesResponse> {
        // This pair backs WriteOffReasonsByTypeEntity.payload.
        val to: List<WriteOffReasonsCategoriesResponse> = Gson().fromJson(value, object : TypeToken<List<WriteOffReasonsCategoriesResponse>>(){}.type)
        sendToLog(value, to)
        return to
    }
}
