/*
 * Resolves a scanned barcode to inventory data for a task in two steps: it looks the product up by
 * barcode, then requests inventory data for the first match. Both steps run inside a cold flow.
 * Each nested use case is obtained from its Provider only when the flow is collected. The flow
 * emits an Empty success when no product matches, and re-wraps errors from either step with the
 * same exception. Any other response kind is dropped.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import javax.inject.Provider

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.model.Response.Success
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductDataResponse
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase

class GetInventoryProductDataByBarcodeUseCase(
    private val getProductByBarcodeUseCase: Provider<GetProductByBarcodeUseCase>,
    private val getInventoryProductDataUseCase: Provider<GetInventoryProductDataUseCase>,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetInventoryProductDataByBarcodeUseCase.RequestValues, InventoryProductDataResponse>() {

    override suspend fun run(requestValues: RequestValues): Flow<Response<InventoryProductDataResponse>> {
        return flow {
            // This lookup returns a single Response, which is awaited inside the flow builder
            // before anything is emitted.
            getProductByBarcodeUseCase.get().execute(GetProductByBarcodeUseCase.RequestValues(requestValues.barcode))
                .let { productByBarcodeResponse ->
                    when (productByBarcodeResponse) {
                        is Success -> {
                            // For example, a barcode matching no product gives an empty list, so
                            // the flow emits one Success(Empty) and the second use case is never
                            // called.
                            if (productByBarcodeResponse.data.isEmpty()) {
                                emit(Success(InventoryProductDataResponse.Empty))
                            } else {
                                // Only the first matching product is used. If a barcode matches
                                // two products, the second is ignored.
                                getInventoryProductDataUseCase.get().execute(
                                    GetInventoryProductDataUseCase.RequestValues(
                                        requestValues.task, productByBarcodeResponse.data.first()
                                    )
                                ).collect {
                                    // The inner flow is collected to its end, so every Success or
                                    // Error it produces is passed on, and more than one result may
                                    // reach the caller.
                                    when (it) {
                                        is Success -> {
                                            // The data ends up wrapped twice, first in
                                            // InventoryProductDataResponse.Success and then in
                                            // Response.Success.
                                            emit(Success(InventoryProductDataResponse.Success(it.data)))
                                        }
                                        is Response.Error -> emit(Response.Error(it.exception))
                                        else -> {
                                            //do nothing
                                        }
                                    }
                                }
                            }
                        }
                        is Response.Error -> {
                            // The exception is passed on unchanged inside a new Error, so callers
                            // see the lookup failure as it was thrown.
                            emit(Response.Error(productByBarcodeResponse.exception))
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
        }
    }

    /**
     * The task is forwarded unchanged to the inventory data request, and the barcode is used only
     * for the product lookup.
     */
    data class RequestValues(val task: InventoryTask, val barcode: String) : BaseFlowUseCase.RequestValues
}
