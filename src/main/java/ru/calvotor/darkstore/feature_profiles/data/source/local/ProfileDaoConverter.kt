/*
 * Converts ProfileEntity column types for Room. The UserProfileResponse payload is written as a
 * Gson JSON string and parsed back, and dates are stored as epoch milliseconds in a Long.
 */
package ru.calvotor.darkstore.feature_profiles.data.source.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.sql.Timestamp
import java.util.Date
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse

class ProfileDaoConverter {

    @TypeConverter
    fun fromAssignmentResponsibleResponse(src: UserProfileResponse): String {
        return Gson().toJson(src, UserProfileResponse::class.java)
    }

    @TypeConverter
    fun toAssignmentResponsibleResponse(value: String): UserProfileResponse {
        return Gson().fromJson(value, UserProfileResponse::class.java)
    }

    @TypeConverter
    fun fromExpirationTimestamp(value: Long) = Timestamp(value)

    @TypeConverter
    fun toExpirationTimestamp(value: Timestamp) = value.time

    /**
     * Room picks converters by type, so this pair serves both createdDate and expirationDate.
     */
    @TypeConverter
    fun toCreatedDate(value: Long) = Date(value)

    @TypeConverter
    fun fromCreatedDate(value: Date) = value.time
}
