/*
 * Lets Room store types that SQLite lacks: the profile payload is turned into a Gson JSON string
 * and back, and dates become epoch-millisecond Long values and back.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.sql.Timestamp
import java.util.Date
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse

class ProfileDaoConverter {

    /**
     * A new Gson instance is built on each call, and the JSON text it produces is what the payload
     * column holds.
     */
    @TypeConverter
    fun fromAssignmentResponsibleResponse(src: UserProfileResponse): String {
        return Gson().toJson(src, UserProfileResponse::class.java)
    }

    @TypeConverter
    fun toAssignmentResponsibleResponse(value: String): UserProfileResponse {
        return Gson().fromJson(value, UserProfileResponse::class.java)
    }

    /**
     * The value is stored as epoch milliseconds, so a Date 1000 ms after the epoch is stored as
     * 1000L.
     */
    @TypeConverter
    fun fromCreatedDate(value: Date): Long = value.time

    @TypeConverter
    fun toCreatedDate(value: Long): Date = Date(value)

    @TypeConverter
    fun fromExpirationTimestamp(value: Long): Timestamp = Timestamp(value)

    @TypeConverter
    fun toExpirationTimestamp(value: Timestamp): Long = value.time

}
