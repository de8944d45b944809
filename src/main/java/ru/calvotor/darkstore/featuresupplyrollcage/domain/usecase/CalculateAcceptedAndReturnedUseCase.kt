/*
 * Derives a pair of accepted and returned counts for a consolidated container, preferring recorded
 * quantities over planned ones.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import kotlin.Pair

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyConsolidatedContainerInfo

class CalculateAcceptedAndReturnedUseCase(
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<CalculateAcceptedAndReturnedUseCase.RequestValues,
    Pair<Int, Int>>() {

    /**
     * Accepted is accountedQuantity, or accountedQuantityPlan when that is null. Returned falls
     * back from returnedQuantity to totalReturnQuantity, then to 0. For example, null, 12, null
     * and 3 give 12 to 3.
     */
    override suspend fun run(requestValues: RequestValues): Pair<Int, Int> {
        val consolidatedContainer = requestValues.info
        return (consolidatedContainer.accountedQuantity
            ?: consolidatedContainer.accountedQuantityPlan) to
                    (consolidatedContainer.returnedQuantity
                        ?: consolidatedContainer.totalReturnQuantity
                        ?: 0)
    }

    data class RequestValues(
        val info: SupplyConsolidatedContainerInfo
    ): BaseCoroutinesUseCase.RequestValues
}
