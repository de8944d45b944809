/*
 * Room database with Event as its single table at schema version 1, registering the JsonObject
 * string converters and exposing its DAO.
 */
package ru.calvotor.corecolibri.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.calvotor.corecolibri.Event

@Database(entities = [Event::class], version = 1, exportSchema = false)
@TypeConverters(ColibriDaoConverter::class)
internal abstract class ColibriDatabase : RoomDatabase() {
    abstract fun colibriDao(): ColibriDao

    companion object {
        const val DATABASE_NAME = "colibri-database"
    }
}
