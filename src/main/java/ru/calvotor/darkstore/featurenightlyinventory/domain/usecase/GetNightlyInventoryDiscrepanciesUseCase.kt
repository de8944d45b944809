/*
 * Loads the discrepancies for one nightly inventory iteration from NightlyInventoryRepository and
 * reshapes them into a DiscrepanciesResult. The run override makes a single repository call with
 * the iteration id from RequestValues. It then maps each count entry into a
 * NightlyInventoryProductDiscrepancy and adds a flag saying whether this is the first iteration.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDiscrepancy
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class GetNightlyInventoryDiscrepanciesUseCase(
    private val nightlyInventoryRepo: NightlyInventoryRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
) : InterceptableCoroutinesUseCase<GetNightlyInventoryDiscrepanciesUseCase.RequestValues, GetNightlyInventoryDiscrepanciesUseCase.DiscrepanciesResult>() {

    override suspend fun run(requestValues: RequestValues): DiscrepanciesResult {
        val discrepancies =
            nightlyInventoryRepo.getNightlyInventoryIterationDiscrepancies(requestValues.iterationId)

        return discrepancies.run {
            // Inside this run block, iterationId and iterationNumber come from the repository
            // result, not from requestValues. An iterationNumber of 0 marks the first iteration,
            // so iterations are numbered from zero.
            DiscrepanciesResult(
                iterationId = iterationId,
                isFirstIteration = iterationNumber == 0,
                discrepancies = counts.map {
                    // The fifth argument is quantity minus plannedQuantity, so a product planned
                    // at 10 and counted at 7 gives -3, and one counted at 12 gives 2. An empty
                    // counts list yields an empty discrepancies list.
                    NightlyInventoryProductDiscrepancy(
                        it.productId,
                        it.productDetails,
                        it.plannedQuantity,
                        it.quantity,
                        it.quantity - it.plannedQuantity,
                        it.previousIterationsQuantities
                    )
                }
            )
        }
    }

    data class RequestValues(
        val iterationId: String
    ) : BaseCoroutinesUseCase.RequestValues

    data class DiscrepanciesResult(
        val iterationId: String,
        val isFirstIteration: Boolean,
        val discrepancies: List<NightlyInventoryProductDiscrepancy>
    )
}
