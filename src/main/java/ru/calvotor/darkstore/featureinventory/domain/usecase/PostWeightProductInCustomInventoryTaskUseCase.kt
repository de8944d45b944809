/*
 * Sends the weight-based counts of one product in a custom inventory task to the repository.
 * RequestValues holds the task id, the product id, a list of InventoryProductWeightPart entries
 * and a product version. run passes them to postWeightProductInCustomInventoryTask in that order
 * and returns its InventoryTask.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class PostWeightProductInCustomInventoryTaskUseCase(
        private val repository: InventoryRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics)
    : InterceptableCoroutinesUseCase<PostWeightProductInCustomInventoryTaskUseCase.RequestValues,InventoryTask>() {
    override suspend fun run(requestValues: RequestValues):InventoryTask {
       // Unlike the neighbouring inventory use cases, run makes no Log.dr call before the
       // repository call. The result, and any exception from the repository, pass straight through
       // to the caller.
       return repository.postWeightProductInCustomInventoryTask(
                requestValues.inventoryTaskId,
                requestValues.productId,
                requestValues.productParts,
                requestValues.productVersion
        )
    }


    data class RequestValues(val inventoryTaskId: String,
                             val productId: String,
                             val productParts: ArrayList<InventoryProductWeightPart>,
                             val productVersion: Int) : BaseCoroutinesUseCase.RequestValues
}
