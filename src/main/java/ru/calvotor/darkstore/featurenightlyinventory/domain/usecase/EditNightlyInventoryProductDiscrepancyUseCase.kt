/*
 * Sends a corrected discrepancy quantity for one product in one iteration to
 * NightlyInventoryRepository.editProductDiscrepancy. The result type is Unit, so this use case
 * hands no updated state back to the caller.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class EditNightlyInventoryProductDiscrepancyUseCase(
    private val nightlyInventoryRepo: NightlyInventoryRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<EditNightlyInventoryProductDiscrepancyUseCase.RequestValues, Unit>() {
    override suspend fun run(requestValues: RequestValues) {
        Log.dr("EditNightlyInventoryProductDiscrepancyUseCase, iteration:${requestValues.iterationId}, productId=${requestValues.productId}, qty=${requestValues.quantity}")
        // All three values are forwarded unchanged, and quantity is not range-checked here; zero
        // or negative values reach the repository as given.
        nightlyInventoryRepo.editProductDiscrepancy(requestValues.iterationId, requestValues.productId, requestValues.quantity)
    }

    /**
     * Keyed by iterationId rather than a task id, unlike EditNightlyInventoryProductUseCase.
     */
    data class RequestValues(
        val iterationId: String,
        val productId: String,
        val quantity: Int
    ): BaseCoroutinesUseCase.RequestValues
}
