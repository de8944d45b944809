/*
 * Declares suspending survey task operations: list active tasks, load one by id, start, finish,
 * dismiss and update counters, each returning a SurveyTask.
 */
package ru.calvotor.darkstore.featuresurvey.domain.repository

import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskCounters

interface SurveyRepository {

    suspend fun getActiveSurveysList(): List<SurveyTask>

    suspend fun fetchSurveyById(surveyId: String): SurveyTask

    /**
     * Unlike fetchSurveyById, this may return null; GetSurveyTaskUseCase turns that null into
     * NullResultException.
     */
    suspend fun getSurveyTask(surveyId: String): SurveyTask?

    suspend fun startSurvey(surveyId: String): SurveyTask

    suspend fun finishSurvey(surveyId: String): SurveyTask

    suspend fun dismissSurvey(surveyId: String): SurveyTask

    suspend fun updateSurvey(surveyId: String, itemId: String, counters: SurveyTaskCounters): SurveyTask

}
