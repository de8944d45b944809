/*
 * Ends one nightly inventory iteration by passing its id to the repository. Nothing is returned,
 * so a call that completes without an exception is the only sign of success. The error interceptor
 * is supplied to the interceptable base class.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class FinishNightlyInventoryIterationUseCase(
    private val nightlyInventoryRepo: NightlyInventoryRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
    ) : InterceptableCoroutinesUseCase<FinishNightlyInventoryIterationUseCase.RequestValues, Unit>() {

    /**
     * The iteration id is forwarded to the repository unchanged, with no checks here.
     */
    data class RequestValues(
        val iterationId: String,
        ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
        ) {
        nightlyInventoryRepo.finishNightlyRevisionIteration(requestValues.iterationId)
    }
}
