/*
 * Fetches the discrepancy record for a single product in a nightly inventory iteration and
 * rebuilds it as a NightlyInventoryProductDiscrepancy. After logging the two ids, run makes one
 * repository call and copies the fields of the result across. It also computes counted minus
 * planned quantity, the same arithmetic the iteration-wide discrepancies use case applies to each
 * of its counts.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDiscrepancy
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class GetNightlyInventoryIterationProductDiscrepancyUseCase(
    private val nightlyInventoryRepo: NightlyInventoryRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
) : InterceptableCoroutinesUseCase<GetNightlyInventoryIterationProductDiscrepancyUseCase.RequestValues, NightlyInventoryProductDiscrepancy>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryProductDiscrepancy {
        Log.dr("GetNightlyInventoryIterationProductDiscrepancyUseCase, iterationId: ${requestValues.iterationId}, productId: ${requestValues.productId}")
        return nightlyInventoryRepo.getNightlyInventoryIterationProductDiscrepancy(
            requestValues.iterationId,
            requestValues.productId
        ).run {
            // Names inside this block resolve to the repository result, and the difference is
            // quantity minus plannedQuantity, so 5 counted against 8 planned gives -3.
            NightlyInventoryProductDiscrepancy(
                productId,
                productDetails,
                plannedQuantity,
                quantity,
                quantity - plannedQuantity,
                previousIterationsQuantities
            )
        }
    }

    data class RequestValues(val iterationId: String, val productId: String) : BaseCoroutinesUseCase.RequestValues

}
