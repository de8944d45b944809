/*
 * Loads the evaluation reason categories for roll-cage supply from the repository and takes no
 * request input. As an interceptable coroutine use case, it must give its base class an error
 * interceptor and analytics.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class GetEvaluationReasonsUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<EvaluationCategory>>() {

    /**
     * Logs the call, then returns the repository's list as is, with no filtering or sorting.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<EvaluationCategory> {
        Log.dr("GetEvaluationReasonsUseCase")
        return repository.getEvaluationReasons()
    }
}
