/*
 * Returns the entry a roll-cage supply task already holds for a given product, or builds a new one
 * for it, without calling any repository or network. The run override holds all the logic, and it
 * only reads the task passed in, never changing it.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import java.math.BigDecimal

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask

class CreateSupplyRollCageProductUseCase(
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<CreateSupplyRollCageProductUseCase.RequestValues, SupplyRollCageProduct>() {

    data class RequestValues(
        val task: SupplyRollCageTask,
        val productInfo: ProductInfo,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
    ): SupplyRollCageProduct {
        // Matching uses productId alone. If several entries share the id, find returns the first
        // in list order. An empty products list always falls through to a new product.
        val existingProduct = requestValues.task.products
            .find { it.productInfo.productId == requestValues.productInfo.productId }

        if (existingProduct != null) return existingProduct

        // Product is not in the task yet: start it with zero quantity and no parts
        val newProduct = SupplyRollCageProduct(
            requestValues.productInfo,
            BigDecimal.ZERO,
            emptyList(),
            true,
        )

        return newProduct
    }
}
