/*
 * Starts a survey task through a coroutine use case: run passes the class name and survey id to
 * Log.dr, then returns the SurveyTask that SurveyRepository.startSurvey yields. errorInterceptor
 * and analytics are overrides for InterceptableCoroutinesUseCase, and run does not use them.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository

class StartSurveyTaskUseCase(
        private val repository: SurveyRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<StartSurveyTaskUseCase.RequestValues, SurveyTask>() {

    override suspend fun run(requestValues: RequestValues): SurveyTask {
        Log.dr("${StartSurveyTaskUseCase::class.java.simpleName}, surveyId:${requestValues.surveyId}")

        // Failures from startSurvey are not handled here and propagate from run.
        return repository.startSurvey(requestValues.surveyId)

    }

    /**
     * Wraps the id of the survey task to start.
     */
    data class RequestValues(val surveyId: String) : BaseCoroutinesUseCase.RequestValues
}
