/*
 * Lets Room store a Date as epoch milliseconds, for example Date(0) as 0, and a UUID as its
 * standard string form; a malformed string makes UUID.fromString throw.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.TypeConverter
import java.util.Date
import java.util.UUID

class PartnerDaoConverter {
    @TypeConverter
    fun fromDate(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun toDate(value: Long): Date {
        return Date(value)
    }

    @TypeConverter
    fun uuidFromString(string: String): UUID {
        return UUID.fromString(string)
    }

    @TypeConverter
    fun fromUUID(uuid: UUID): String {
        return uuid.toString()
    }
}
