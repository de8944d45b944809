/*
 * Reads one survey task as a coroutine use case whose result is never null: run logs the class
 * name and id, asks SurveyRepository.getSurveyTask, and throws NullResultException when that
 * returns null. It extends BaseCoroutinesUseCase directly, so it declares no errorInterceptor.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.exception.NullResultException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository

class GetSurveyTaskUseCase(
        private val repository: SurveyRepository,
        override val analytics: Analytics
) : BaseCoroutinesUseCase<GetSurveyTaskUseCase.RequestValues, SurveyTask>() {

    override suspend fun run(requestValues: RequestValues): SurveyTask {
        Log.dr("${GetSurveyTaskUseCase::class.java.simpleName}, surveyId: ${requestValues.surveyId}")

        // If getSurveyTask returns null for an id, run throws here instead of returning.
        return repository.getSurveyTask(requestValues.surveyId) ?: throw NullResultException()
    }

    data class RequestValues(val surveyId: String) : BaseCoroutinesUseCase.RequestValues
}
