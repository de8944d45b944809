/*
 * Room database with a single table of cached supply package tasks; the registered converter lets
 * it store the Date and SupplyPackageTaskResponse columns.
 */
package ru.calvotor.darkstore.featuresupply.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [SupplyPackageTaskEntity::class], version = 3, exportSchema = false)
@TypeConverters(value = [SupplyPackageTaskEntityDaoConverter::class])
abstract class SupplyPackageDatabase : RoomDatabase() {

    abstract fun supplyPackageTaskDao(): SupplyPackageTaskEntityDao

    companion object {
        const val DATABASE_NAME = "supply-package-task-response-db"
    }
}
