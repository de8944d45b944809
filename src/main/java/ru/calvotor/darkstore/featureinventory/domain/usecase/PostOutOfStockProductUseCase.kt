/*
 * Marks one product as out of stock within an inventory task. run passes the task and product
 * identifiers from RequestValues to InventoryRepository.postOutOfStockProductInventoryTask, in
 * that order, and returns the InventoryTask it yields.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class PostOutOfStockProductUseCase(
        private val inventoryRepository: InventoryRepository,
        override val analytics: Analytics,
        override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<PostOutOfStockProductUseCase.RequestValues,InventoryTask>() {

    override suspend fun run(requestValues: RequestValues): InventoryTask {
        Log.dr("PostOutOfStockProductUseCase, taskId:${requestValues.taskId} , productId:${requestValues.productId}")
       // The repository's InventoryTask is returned unchanged, and any exception it throws
       // propagates out of run because nothing here catches it.
       return inventoryRepository.postOutOfStockProductInventoryTask(requestValues.taskId, requestValues.productId)
    }

    data class RequestValues(val taskId: String, val productId: String) : BaseCoroutinesUseCase.RequestValues
}
