/*
 * Sends the piece-by-piece counts of one product in a custom inventory task to the repository and
 * returns the resulting InventoryTask. The caller builds RequestValues with the task id, the
 * product id, a list of InventoryProductPiecePart entries and a product version. run forwards all
 * four to postPieceProductInCustomInventoryTask in that order, without checking or transforming
 * them.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class PostPieceProductInCustomInventoryTaskUseCase(
        private val repository: InventoryRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics): InterceptableCoroutinesUseCase<PostPieceProductInCustomInventoryTaskUseCase.RequestValues,InventoryTask>() {
    override suspend fun run(requestValues: RequestValues): InventoryTask {
        // The class simple name resolves to PostPieceProductInCustomInventoryTaskUseCase, so for
        // taskId T1 the string reads "PostPieceProductInCustomInventoryTaskUseCase, taskId:T1".
        // The product data is not included.
        Log.dr("${PostPieceProductInCustomInventoryTaskUseCase::class.java.simpleName}, taskId:${requestValues.inventoryTaskId}")
        return repository.postPieceProductInCustomInventoryTask(
                requestValues.inventoryTaskId,
                requestValues.productId,
                requestValues.productParts,
                requestValues.productVersion
        )
    }


    data class RequestValues(val inventoryTaskId: String,
                             val productId: String,
                             val productParts: ArrayList<InventoryProductPiecePart>,
                             val productVersion: Int) : BaseCoroutinesUseCase.RequestValues
}
