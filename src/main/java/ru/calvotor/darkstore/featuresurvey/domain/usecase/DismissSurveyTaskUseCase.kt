/*
 * Exposes dismissing one survey task as a coroutine use case: run passes the class name and survey
 * id to Log.dr, then returns the SurveyTask that SurveyRepository.dismissSurvey produces. The
 * errorInterceptor and analytics constructor values override members of
 * InterceptableCoroutinesUseCase, and nothing in this class reads them.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository

class DismissSurveyTaskUseCase(
        private val repository: SurveyRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<DismissSurveyTaskUseCase.RequestValues, SurveyTask>() {

    override suspend fun run(requestValues: RequestValues): SurveyTask {
        Log.dr("${DismissSurveyTaskUseCase::class.java.simpleName}, surveyId:${requestValues.surveyId}")

        // Exceptions from the repository are not caught here and leave run unchanged.
        return repository.dismissSurvey(requestValues.surveyId)

    }

    /**
     * Carries only the survey id to dismiss.
     */
    data class RequestValues(val surveyId: String) : BaseCoroutinesUseCase.RequestValues
}
