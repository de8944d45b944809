/*
 * Room database at schema version 1 with one table of cached survey tasks, reached through
 * surveyTaskDao; altering the entity needs a version bump and migration.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.calvotor.darkstore.featuresurvey.data.source.local.entity.SurveyTaskEntity

@Database(
    entities = [
        SurveyTaskEntity::class
    ],
    version = 1
)
abstract class SurveyTaskDatabase : RoomDatabase() {

    abstract fun surveyTaskDao(): SurveyTaskDao

    companion object {
        const val DATABASE_NAME = "survey-task-database"
    }
}
