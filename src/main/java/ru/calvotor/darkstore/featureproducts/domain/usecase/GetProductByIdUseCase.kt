/*
 * Fetches one product by its id as a coroutine use case. The caller wraps the id in RequestValues,
 * and run logs it and hands it to ProductRepository.getProductById, returning that ProductInfo
 * unchanged. The error interceptor and analytics are only held here to satisfy the
 * InterceptableCoroutinesUseCase base.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

class GetProductByIdUseCase(
    private val repository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetProductByIdUseCase.RequestValues, ProductInfo>() {
    data class RequestValues(
        val productId: String
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Returns the repository's product for this id.
     */
    override suspend fun run(requestValues: RequestValues): ProductInfo {
        // The id is logged before the repository call, so the line is written even when the lookup
        // then throws.
        Log.dr("GetProductByIdUseCase, ids:${requestValues.productId}")
        return repository.getProductById(requestValues.productId)
    }
}
