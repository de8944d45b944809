/*
 * Room type converters that store each action-type payload as Gson JSON text and each Date as
 * epoch milliseconds, logging every conversion.
 */
package ru.calvotor.darkstore.feature_assignment.data.source.local

import androidx.room.TypeConverter

import app.obvorio.common.utils.Log

import com.google.gson.Gson

import java.util.Date

import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentActionTypeResponse

internal class AssignmentActionTypesDaoConverter {
    /**
     * A new Gson instance is created on each call; reading back relies on the JSON matching the
     * response class.
     */
    @TypeConverter
    fun fromAssignmentActionTypeResponse(src: AssignmentActionTypeResponse): String =
        Gson().toJson(src, AssignmentActionTypeResponse::class.java).also { Log.d("from: $src to:$it") }

    @TypeConverter
    fun toAssignmentActionTypeResponse(value: String): AssignmentActionTypeResponse =
        Gson().fromJson(value, AssignmentActionTypeResponse::class.java).also { Log.d("from: $value to:$it") }

    /**
     * Despite the name, Room uses this pair for every Date column of the entity, expirationDate
     * included.
     */
    @TypeConverter
    fun fromCreatedDate(value: Date): Long = value.time.also { Log.d("from:$value  to:$it") }

    @TypeConverter
    fun toCreatedDate(value: Long): Date = Date(value).also { Log.d("from:$value to:$it") }
}
