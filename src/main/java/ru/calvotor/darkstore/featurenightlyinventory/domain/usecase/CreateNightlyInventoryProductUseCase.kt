/*
 * Decides which product entry the caller works with for a given ProductInfo. run searches the
 * task's countedProducts for a matching productId and returns that entry as is. Otherwise it
 * builds a fresh NightlyInventoryProduct from the ProductInfo. No repository is touched, so the
 * result depends only on the request values.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDetails
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

/**
 * The declared result type is INightlyInventoryProduct, while run narrows it to
 * NightlyInventoryProduct; Kotlin accepts that override only because that class is a subtype of
 * the interface.
 */
class CreateNightlyInventoryProductUseCase(
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CreateNightlyInventoryProductUseCase.RequestValues, INightlyInventoryProduct>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryProduct {
        // task is nullable, so the log shows taskId:null when no task was passed.
        Log.dr("CreateNightlyInventoryProductUseCase, taskId:${requestValues.task?.taskId}")
        // Reuse the already counted product if the task has one with the same id
        val existingProduct =
                requestValues.task?.countedProducts
                        ?.find{ nightlyInventoryProduct ->  nightlyInventoryProduct.productId == requestValues.productInfo.productId}
        val productInfo = requestValues.productInfo

        // A null task, null countedProducts or no id match all take this branch. With duplicate
        // ids, find returns the first one.
        return if (existingProduct == null) {
            val details = NightlyInventoryProductDetails.fromProductInfo(productInfo)
            // For example, with task = null the result carries productInfo.productId, 0 and
            // details built from that same ProductInfo.
            NightlyInventoryProduct(productInfo.productId, 0, details)
        } else {
            existingProduct
        }
    }

    /**
     * task defaults to null, so passing only productInfo always yields a new product.
     */
    data class RequestValues(
            val task: NightlyInventoryTask? = null,
            val productInfo: ProductInfo,
    ) : BaseCoroutinesUseCase.RequestValues
}
