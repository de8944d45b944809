/*
 * Records a single counted quantity for one product in a custom inventory task. RequestValues
 * carries the task id, product id, quantity and product version. run forwards them to
 * postSpecificProductInCustomInventoryTask in that order and returns the InventoryTask the
 * repository produces.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class PostSpecificProductInCustomInventoryTaskUseCase(
        private val repository: InventoryRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics): InterceptableCoroutinesUseCase<PostSpecificProductInCustomInventoryTaskUseCase.RequestValues,InventoryTask>() {
    override suspend fun run(requestValues: RequestValues): InventoryTask {
        // javaClass here belongs to the nested RequestValues, so the prefix is "RequestValues" and
        // not the use case name. For taskId T1 the string reads "RequestValues, taskId:T1".
        Log.dr(requestValues.javaClass.simpleName + ", taskId:" + requestValues.inventoryTaskId)
       return repository.postSpecificProductInCustomInventoryTask(
                requestValues.inventoryTaskId,
                requestValues.productId,
                requestValues.quantityInventoried,
                requestValues.productVersion
        )
    }

    data class RequestValues(
            val inventoryTaskId: String,
            val productId: String,
            val quantityInventoried: Int,
            val productVersion: Int
    ) : BaseCoroutinesUseCase.RequestValues
}
