/*
 * Turns a product id into a supply roll-cage product for a given task. It loads the product from
 * the product repository, then passes the product and the task to a nested creation use case. The
 * result of that use case is returned unchanged.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import javax.inject.Provider

class GetSupplyRollCageProductByIdUseCase(
    private val productRepository: ProductRepository,
    private val createSupplyRollCageProductUseCase: Provider<CreateSupplyRollCageProductUseCase>,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyRollCageProductByIdUseCase.RequestValues, SupplyRollCageProduct>() {

    /**
     * The task is not read here. It is only handed on to the creation use case along with the
     * loaded product.
     */
    data class RequestValues(
        val task: SupplyRollCageTask,
        val productId: String
    ) : BaseCoroutinesUseCase.RequestValues


    override suspend fun run(requestValues: RequestValues): SupplyRollCageProduct {
        // The product is loaded before the nested use case is obtained
        val productInfo = productRepository.getProductById(requestValues.productId)
        // The nested use case is fetched through the Provider only when this line runs. Its run is
        // called directly, so anything it throws propagates out of this run.
        return createSupplyRollCageProductUseCase.get().run(
            CreateSupplyRollCageProductUseCase.RequestValues(
                requestValues.task,
                productInfo
            )
        )
    }
}
