/*
 * Declares the Room database that holds only the defect category table, at schema version 1, with
 * DATABASE_NAME as the file name used to open it.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        (DefectCategoryEntity::class)],
    version = 1,
    exportSchema = false)
internal abstract class DictionariesDatabase : RoomDatabase() {
    companion object {
        const val DATABASE_NAME = "dictionaries-database"
    }

    abstract fun defectCategoriesDao(): DefectCategoriesDao
}
