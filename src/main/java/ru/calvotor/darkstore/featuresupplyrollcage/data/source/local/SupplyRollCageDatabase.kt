/*
 * Room database with a single table of roll-cage task entities, storing each task response as a
 * string through the registered type converter, with access only through the generated DAO.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [SupplyRollCageTaskEntity::class], version = 4, exportSchema = false)
@TypeConverters(SupplyTaskEntityTypeConverter::class)
abstract class SupplyRollCageDatabase : RoomDatabase() {

    companion object{
        const val DATABASE_NAME = "supply-roll-cage-task-database"
    }

    abstract fun supplyRollCageTaskDao(): SupplyRollCageTaskDao

}
