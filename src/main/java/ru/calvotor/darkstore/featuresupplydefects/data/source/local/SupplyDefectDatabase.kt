package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The task entity lives in this one database with its own schema version. The file name differs
 * from the dictionaries database, so the two stores stay separate.
 */
@Database(
    entities = [
        (SupplyDefectTaskEntity::class)],
    version = 1,
    exportSchema = false)
internal abstract class SupplyDefectDatabase : RoomDatabase() {
    companion object {
        const val DATABASE_NAME = "supply-defect-task-database"
    }

    abstract fun supplyDefectTaskDao(): SupplyDefectTaskDao
}
