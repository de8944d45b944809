/*
 * Room database for the assignment feature, holding only the action-type cache table.
 */
package ru.calvotor.darkstore.feature_assignment.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        AssignmentActionTypeEntity::class
    ],
    version = 3
)
internal abstract class AssignmentDataBase : RoomDatabase() {
    companion object {
        const val databaseName = "feature-assignment-db"
    }

    abstract fun assignmentTaskTypesDao(): AssignmentActionTypesDao
}
