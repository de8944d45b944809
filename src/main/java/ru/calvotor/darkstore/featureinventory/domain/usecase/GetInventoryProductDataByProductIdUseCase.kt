/*
 * Looks up a product by its id through the repository, then passes the result and the task to the
 * inventory product data use case and forwards every response that use case emits. The lookup and
 * the handoff both run inside one cold flow, so nothing is fetched until a collector subscribes.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository

import javax.inject.Provider

class GetInventoryProductDataByProductIdUseCase(
    private val productRepository: ProductRepository,
    private val getInventoryProductDataUseCase: Provider<GetInventoryProductDataUseCase>,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetInventoryProductDataByProductIdUseCase.RequestValues, InventoryProductData>() {

    data class RequestValues(
        val task: InventoryTask,
        val productId: String
    ) : BaseFlowUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Flow<Response<InventoryProductData>> = flow {
        // The lookup runs again on each collection, and if it throws, the exception leaves this
        // flow before the inner use case is reached.
        val info = productRepository.getProductById(requestValues.productId)
        getInventoryProductDataUseCase.get().execute(
            GetInventoryProductDataUseCase.RequestValues(
                task = requestValues.task,
                productInfo = info
            )
        ).collect {
            // Responses pass through unchanged and in order.
            emit(it)
        }
    }

}
