/*
 * Caches survey tasks on the device through the Room DAO, keyed by survey id, translating between
 * stored entity rows and response models.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local

import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse
import ru.calvotor.darkstore.featuresurvey.data.source.local.entity.SurveyTaskEntity

class SurveyLocalDataSource(
    private val surveyTaskDao: SurveyTaskDao
) {

    fun deleteTask(surveyId: String) {
        surveyTaskDao.deleteTask(surveyId)
    }

    fun findTask(surveyId: String): SurveyTaskResponse? {
        // Unwraps the entity's task, so a missing row yields null.
        return surveyTaskDao.findTask(surveyId)?.task
    }

    fun putTask(survey: SurveyTaskResponse) {
        surveyTaskDao.insertTask(
            SurveyTaskEntity(
                surveyId = survey.surveyId,
                task = survey
            )
        )
    }
}
