/*
 * Fetches one product of a nightly inventory iteration by iteration id and product id, and returns
 * the repository's result unchanged.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class GetNightlyInventoryIterationProduct(
    private val nightlyInventoryRepo: NightlyInventoryRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
) : InterceptableCoroutinesUseCase<GetNightlyInventoryIterationProduct.RequestValues, NightlyInventoryIterationProduct>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryIterationProduct {
        // Both ids are logged before the repository call, so the request appears in the log even
        // when the lookup that follows fails.
        Log.dr("GetNightlyInventoryIterationProduct, iterationId: ${requestValues.iterationId}, productId: ${requestValues.productId}")
        // No mapping or checks happen here. Whatever the repository returns or throws for this
        // pair of ids is what the use case yields.
        return nightlyInventoryRepo.getNightlyInventoryIterationProduct(requestValues.iterationId,requestValues.productId)
    }

    /**
     * Both ids are required strings and are passed to the repository in this order: iteration
     * first, then product.
     */
    data class RequestValues(val iterationId: String, val productId: String) : BaseCoroutinesUseCase.RequestValues

}
