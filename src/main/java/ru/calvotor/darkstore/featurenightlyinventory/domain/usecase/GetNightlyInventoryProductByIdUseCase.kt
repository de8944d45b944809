/*
 * Turns a product id into a nightly inventory product for a given task. run first loads the
 * product through the product repository, then passes it with the task to a
 * CreateNightlyInventoryProductUseCase and returns what that use case builds, so this class only
 * fetches and delegates.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository

import javax.inject.Provider

class GetNightlyInventoryProductByIdUseCase(
    private val productRepository: ProductRepository,
    private val createProductUseCase: Provider<CreateNightlyInventoryProductUseCase>,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetNightlyInventoryProductByIdUseCase.RequestValues, NightlyInventoryProduct>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryProduct {
        // The whole task object is concatenated into the log text, so what appears depends on its
        // string form.
        Log.dr("GetNightlyInventoryProductByIdUseCase, taskId:" + requestValues.task)

        val product = productRepository.getProductById(requestValues.productId)
        // The creation use case is taken from its Provider only here, when run executes, and its
        // run is called directly.
        return createProductUseCase.get().run(
            CreateNightlyInventoryProductUseCase.RequestValues(requestValues.task, product)
        )
    }

    data class RequestValues(
        val task: NightlyInventoryTask,
        val productId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
