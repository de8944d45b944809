/*
 * Room database holding only the warehouse table, registering the converters for its Date and
 * payload columns and exposing the DAO.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [WarehouseEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(WarehouseDaoConverter::class)
abstract class WarehouseDatabase : RoomDatabase() {
    abstract fun getWarehouseDao(): WarehouseDao
    companion object {
        const val DB_NAME = "warehouse-db"
    }
}
