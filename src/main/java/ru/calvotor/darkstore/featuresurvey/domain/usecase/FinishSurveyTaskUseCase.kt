/*
 * Turns finishing a survey task into a coroutine use case: run passes the class name and survey id
 * to Log.dr, then returns the SurveyTask from SurveyRepository.finishSurvey. The overriding
 * errorInterceptor and analytics properties belong to InterceptableCoroutinesUseCase, and nothing
 * in run touches them.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository

class FinishSurveyTaskUseCase(
        private val repository: SurveyRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishSurveyTaskUseCase.RequestValues, SurveyTask>() {

    override suspend fun run(requestValues: RequestValues): SurveyTask {
        Log.dr("${FinishSurveyTaskUseCase::class.java.simpleName}, surveyId:${requestValues.surveyId}")

        // Nothing is caught here, so a repository failure ends run with that exception.
        return repository.finishSurvey(requestValues.surveyId)

    }

    /**
     * Only the survey id is needed, and equal ids give equal request objects.
     */
    data class RequestValues(val surveyId: String) : BaseCoroutinesUseCase.RequestValues
}
