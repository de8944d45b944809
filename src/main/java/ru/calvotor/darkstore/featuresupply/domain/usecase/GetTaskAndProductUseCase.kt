/*
 * Pairs one product lookup with a stream of supply task responses. The product is fetched once,
 * when the flow is collected. Each Success from the task flow is then re-emitted together with
 * that product, while Error and Loading responses pass through unchanged. The work sits inside a
 * cold flow builder, so nothing beyond the log line runs until a collector subscribes.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

class GetTaskAndProductUseCase(
    private val supplyPackageRepository: SupplyPackageRepository,
    private val productRepository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetTaskAndProductUseCase.RequestValues, Pair<SupplyPackageTask, ProductInfo>>() {

    data class RequestValues(
        val taskId: String,
        val productId: String,
        val skipCache: Boolean,
    ) : BaseFlowUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Flow<Response<Pair<SupplyPackageTask, ProductInfo>>> {
        Log.dr("GetTaskAndProductUseCase: $requestValues")

        return flow {
            // This runs before the task flow is collected, so an exception here ends the flow
            // before any task response is emitted.
            val product = productRepository.getProductById(requestValues.productId)
            // skipCache becomes getTask's second argument. Success, Error and Loading responses
            // are re-emitted, and any other Response subtype is dropped without emitting anything.
            supplyPackageRepository.getTask(requestValues.taskId, requestValues.skipCache).collect { response ->
                when (response) {
                    is Response.Success -> emit(Response.Success(response.data to product))
                    is Response.Error -> emit(response)
                    is Response.Loading -> emit(response)
                    else -> {}
                }
            }
        }
    }
}
