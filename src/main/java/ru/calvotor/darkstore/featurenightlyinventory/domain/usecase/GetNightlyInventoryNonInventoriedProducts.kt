/*
 * Asks the repository for the not-inventoried products of one nightly inventory iteration. The run
 * override passes the iteration id from RequestValues straight to the repository and returns its
 * result unchanged, with no filtering or mapping here.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryNotInventoriedProducts
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class GetNightlyInventoryNonInventoriedProducts(
    private val nightlyInventoryRepo: NightlyInventoryRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<GetNightlyInventoryNonInventoriedProducts.RequestValues,
        NightlyInventoryNotInventoriedProducts>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryNotInventoriedProducts {
        return nightlyInventoryRepo.getNightlyInventoryNotInventoriedProducts(
            requestValues.iterationId
        )
    }

    /**
     * The iteration id is passed on as given and is not checked for blank values before it reaches
     * the repository.
     */
    data class RequestValues(val iterationId: String) : BaseCoroutinesUseCase.RequestValues
}
