/*
 * Room database with a single task table.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.entity.NightlyInventoryTaskEntity

@Database(
    entities = [NightlyInventoryTaskEntity::class],
    version = 1,
)
/**
 * Without this converter, Room could not map the task field's response type to a column.
 */
@TypeConverters(NightlyInventoryTaskEntityTypeConverter::class)
internal abstract class NightlyInventoryDatabase : RoomDatabase() {

    abstract fun nightlyInventoryTaskDao(): NightlyInventoryTaskDao

    companion object {
        const val DATABASE_NAME = "nightly-inventory-task-database"
    }
}
