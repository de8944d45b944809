/*
 * Reverses acceptance of one product within a roll-cage task. It logs the task and product ids,
 * passes both to the repository, and returns the updated task as is.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class UnacceptRollCageProductUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<UnacceptRollCageProductUseCase.RequestValues, SupplyRollCageTask>() {

    /**
     * Neither id is checked here. An empty or unknown id reaches the repository unchanged, and any
     * failure comes from there.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyRollCageTask {
        Log.dr(
            "UnacceptRollCageProductUseCase taskId:"
                    + requestValues.taskId
                    + ", productId:"
                    + requestValues.productId
        )
        // The arguments go by position, task id first and product id second. Both are String, so
        // swapping them would still compile.
        return repository.unacceptRollCageProduct(requestValues.taskId, requestValues.productId)
    }
}
