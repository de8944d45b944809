/*
 * Looks up a product by its id and turns it into shipment product data for the given shipment
 * task. The lookup runs inside a cold flow, so it happens only when the result is collected. The
 * loaded product and the task then go to GetShipmentProductDataUseCase, and every response it
 * yields, Loading included, is forwarded unchanged.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask

import javax.inject.Provider

class GetShipmentProductByIdUseCase(
    private val getShipmentProductDataUseCase: Provider<GetShipmentProductDataUseCase>,
    private val productRepository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetShipmentProductByIdUseCase.RequestValues, ShipmentProductData>() {

    data class RequestValues(val task: ShipmentTask, val productId: String) : BaseFlowUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Flow<Response<ShipmentProductData>> {
        return flow {
            // The fetch finishes before the inner use case starts, so its Loading response arrives
            // only after the product is loaded.
            val productInfo = productRepository.getProductById(requestValues.productId)
            // The inner use case is taken from the provider on each collection rather than held as
            // a direct field.
            getShipmentProductDataUseCase.get().execute(
                GetShipmentProductDataUseCase.RequestValues(
                    requestValues.task,
                    productInfo
                )
            ).collect {
                emit(it)
            }
        }
    }
}
