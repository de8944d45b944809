/*
 * Room table row pairing a survey id, its primary key supplied by the caller, with the full task,
 * which the field-level converter stores as JSON text.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyTaskEntityTypeConverter

@Entity(
    tableName = "SurveyTaskEntity"
)
data class SurveyTaskEntity(
    @PrimaryKey(autoGenerate = false)
    val surveyId: String,
    @TypeConverters(SurveyTaskEntityTypeConverter::class)
    val task: SurveyTaskResponse,
)
