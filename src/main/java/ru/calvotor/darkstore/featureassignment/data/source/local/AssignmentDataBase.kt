/*
 * Declares the Room database that holds only the action type cache table and hands out its DAO.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [AssignmentActionTypeEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AssignmentDataBase : RoomDatabase() {
    companion object {
        /**
         * File name of the database for whoever builds this class.
         */
        const val DB_NAME = "feature-assignment-db"
    }

    abstract fun assignmentTaskTypesDao(): AssignmentActionTypesDao
}
