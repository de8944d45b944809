/*
 * Loads one survey task by id as a coroutine use case: run passes the class name and id to Log.dr,
 * then delegates to SurveyRepository.fetchSurveyById, whose declared return type is a non-null
 * SurveyTask. errorInterceptor and analytics only satisfy the overrides of
 * InterceptableCoroutinesUseCase, and run itself never reads them.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository

class FetchSurveyTaskUseCase(
        private val repository: SurveyRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FetchSurveyTaskUseCase.RequestValues, SurveyTask>() {

    override suspend fun run(requestValues: RequestValues): SurveyTask {
        Log.dr("${FetchSurveyTaskUseCase::class.java.simpleName}, surveyId: ${requestValues.surveyId}")

        // Repository exceptions propagate out of run unchanged.
        return repository.fetchSurveyById(requestValues.surveyId)
    }

    /**
     * Holds just the survey id to look up.
     */
    data class RequestValues(val surveyId: String) : BaseCoroutinesUseCase.RequestValues
}
