/*
 * Declares the Room database over the single ProfileEntity table at schema version 2 and gives
 * access to its ProfileDao.
 */
package ru.calvotor.darkstore.feature_profiles.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [ProfileEntity::class],
    version = 2,
)
abstract class ProfileDatabase : RoomDatabase() {

    abstract fun profileDao(): ProfileDao

    companion object {

        const val DB_NAME = "profiles-db"
    }
}
