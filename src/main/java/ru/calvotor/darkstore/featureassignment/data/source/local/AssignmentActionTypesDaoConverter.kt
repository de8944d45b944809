/*
 * Lets Room store the entity's Date columns as epoch milliseconds and its response payload as a
 * JSON string, logging each conversion in both directions.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local

import androidx.room.TypeConverter

import com.google.gson.Gson

import java.util.Date

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentActionTypeResponse

class AssignmentActionTypesDaoConverter {

    /**
     * Room applies converters by type, so this pair handles every Date column, including
     * expirationDate, not only createdDate.
     */
    @TypeConverter
    fun fromCreatedDate(value: Date): Long {
        return value.time.also { Log.d("from:$value  to:$it") }
    }

    @TypeConverter
    fun toCreatedDate(value: Long): Date {
        return Date(value).also { Log.d("from:$value to:$it") }
    }

    @TypeConverter
    fun fromAssignmentActionTypeResponse(src: AssignmentActionTypeResponse): String {
        return Gson().toJson(src, AssignmentActionTypeResponse::class.java)
            .also { Log.d("from: $src to:$it") }
    }

    @TypeConverter
    fun toAssignmentActionTypeResponse(value: String): AssignmentActionTypeResponse {
        // The object Gson builds from the stored JSON is returned as is; fields missing from the
        // JSON keep whatever Gson leaves in them.
        return Gson().fromJson(value, AssignmentActionTypeResponse::class.java)
            .also { Log.d("from: $value to:$it") }
    }
}
