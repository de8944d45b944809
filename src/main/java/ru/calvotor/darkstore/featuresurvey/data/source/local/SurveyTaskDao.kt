/*
 * Declares the Room queries for the cached survey task table, where each row is keyed by surveyId;
 * inserting a task with an existing id replaces the old row.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvotor.darkstore.featuresurvey.data.source.local.entity.SurveyTaskEntity

@Dao
interface SurveyTaskDao {

    @Query(value = "DELETE FROM surveytaskentity WHERE surveyId = :surveyId")
    fun deleteTask(surveyId: String)

    @Query(value = "SELECT * FROM surveytaskentity WHERE surveyId = :surveyId")
    fun findTask(surveyId: String): SurveyTaskEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: SurveyTaskEntity)
}
