/*
 * Declares a Room database with one table of parcel placement task entities. Each task payload
 * goes through the JSON type converter, and the DAO is reached through parcelPlacementTaskDao.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [ParcelPlacementTaskEntity::class],
    version = 1
)
@TypeConverters(ParcelPlacementTaskEntityTypeConverter::class)
abstract class ParcelPlacementDatabase : RoomDatabase() {

    abstract fun parcelPlacementTaskDao(): ParcelPlacementTaskDao

    companion object {
        const val DATABASE_NAME = "parcel-placement-task-database"
    }

}
