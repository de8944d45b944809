/*
 * Removes one product from a custom inventory task by passing the task id and product id from
 * RequestValues to InventoryRepository and returning the InventoryTask the repository gives back;
 * the error interceptor and analytics are supplied as overrides of the base class's members.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

/**
 * Юзкейс удаления товара из инвентаризации с произвольным списком товаров
 */
class RemoveProductFromCustomInventoryTaskUseCase(
        private val repository: InventoryRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<RemoveProductFromCustomInventoryTaskUseCase.RequestValues, InventoryTask>() {

    /**
     * Logs only the task id, then returns the repository's result unchanged; any exception the
     * repository throws propagates out of run.
     */
    override suspend fun run(requestValues: RequestValues): InventoryTask {
        Log.dr("RemoveProductFromCustomInventoryTaskUseCase, taskId:${requestValues.inventoryTaskId}")
        return repository.removeProductFromCustomInventoryTask(requestValues.inventoryTaskId, requestValues.productId)
    }

    /**
     * Both ids are plain strings with no validation here, so empty or malformed ids reach the
     * repository as given.
     */
    data class RequestValues(
            val inventoryTaskId: String,
            val productId: String
    ) : BaseCoroutinesUseCase.RequestValues

}
