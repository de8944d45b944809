/*
 * Room database at version 1 that holds only the profiles table, with ProfileDaoConverter
 * registered so its Date and payload columns can be stored.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [ProfileEntity::class],
    version = 1
)

@TypeConverters(
    ProfileDaoConverter::class
)
abstract class ProfileDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao

    companion object {
        const val DB_NAME = "profiles-db"
    }
}
