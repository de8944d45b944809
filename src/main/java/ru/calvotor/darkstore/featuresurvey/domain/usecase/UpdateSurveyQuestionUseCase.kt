/*
 * Pushes updated counters for one survey item to the repository and returns the survey task the
 * repository gives back. The inherited base class receives the error interceptor and analytics
 * through the two overridden constructor properties, and its run override does the work.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskCounters
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository

class UpdateSurveyQuestionUseCase(
    private val repository: SurveyRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<UpdateSurveyQuestionUseCase.RequestValues, SurveyTask>() {

    override suspend fun run(requestValues: RequestValues): SurveyTask {
        // Only the survey id is logged, so item ids and counter values stay out of the log output.
        Log.dr("${UpdateSurveyQuestionUseCase::class.java.simpleName}, surveyId:${requestValues.surveyId}")
        // The repository's result is returned unchanged, with no mapping or validation here.
        return repository.updateSurvey(
            requestValues.surveyId,
            requestValues.itemId,
            requestValues.counters
        )
    }

    /**
     * Bundles the three arguments the repository update needs into the request type the base use
     * case expects.
     */
    data class RequestValues(
        val surveyId: String,
        val itemId: String,
        val counters: SurveyTaskCounters
    ) : BaseCoroutinesUseCase.RequestValues
}
