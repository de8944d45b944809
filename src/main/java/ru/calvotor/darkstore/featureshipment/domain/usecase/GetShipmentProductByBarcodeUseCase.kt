/*
 * Turns a scanned barcode into shipment product data for a task: run looks the barcode up through
 * the product use case and, on a non-empty success, hands the first product and the task to the
 * shipment product data use case, re-emitting each response it produces. Both inner use cases are
 * taken from their Providers on each run.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask

import javax.inject.Provider

class GetShipmentProductByBarcodeUseCase(
    private val getProductByBarcodeUseCase: Provider<GetProductByBarcodeUseCase>,
    private val getShipmentProductDataUseCase: Provider<GetShipmentProductDataUseCase>,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetShipmentProductByBarcodeUseCase.RequestValues, ShipmentProductData>() {

    /**
     * The body is a cold flow, so the barcode lookup starts only when the returned Flow is
     * collected.
     */
    override suspend fun run(requestValues: RequestValues): Flow<Response<ShipmentProductData>> = flow {
        val product = getProductByBarcodeUseCase.get().execute(
            GetProductByBarcodeUseCase.RequestValues(requestValues.barcode)
        )
        // A lookup Error is passed on unchanged, while any other response kind emits nothing, so
        // the flow then completes empty.
        when (product) {
            is Response.Success -> {
                // With several matches for one barcode only the first product is used; an empty
                // list counts as not found.
                if (product.data.isNotEmpty()) {
                    getShipmentProductDataUseCase.get().execute(
                        GetShipmentProductDataUseCase.RequestValues(
                            requestValues.task,
                            product.data.first()
                        )
                    ).collect { emit(it) }
                } else {
                    emit(Response.Error(IllegalArgumentException("Product not found")))
                }
            }
            is Response.Error ->
                emit(product)
            else -> Unit
        }
    }

    data class RequestValues(val task: ShipmentTask, val barcode: String) :
        BaseFlowUseCase.RequestValues
}
