/*
 * Records acceptance of one product part in a roll-cage task. It logs the task id, passes the
 * request to SupplyRollCageRepository and returns the task the repository gives back, unchanged.
 * The errorInterceptor and analytics members are overrides required by the
 * InterceptableCoroutinesUseCase base.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPart
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class AcceptRollCageProductUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<AcceptRollCageProductUseCase.RequestValues,
    SupplyRollCageTask>() {

    /**
     * Only the task id is logged. Any repository failure propagates out of run, since nothing here
     * catches it.
     */
    override suspend fun run(requestValues: RequestValues): SupplyRollCageTask {
        Log.dr("AcceptRollCageProductUseCase taskId:" + requestValues.taskId)
        return repository.acceptRollCageProduct(
            requestValues.taskId,
            requestValues.productId,
            requestValues.part
        )
    }

    /**
     * Holds the arguments of one acceptance call. It implements the base RequestValues type so the
     * use case can be run generically.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val part: SupplyRollCageProductPart
    ) : BaseCoroutinesUseCase.RequestValues
}
