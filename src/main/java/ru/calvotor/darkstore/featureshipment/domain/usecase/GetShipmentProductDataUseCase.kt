/*
 * Builds the shipment view of one product by merging its current stock batches with what the
 * shipment task already records for it. The flow first emits Loading, then reads stocks for the
 * task and product. It ends with an out-of-stock error only when the stock sum is zero or less and
 * the task lacks the product. Otherwise each stock batch becomes a weight or piece part, and
 * earlier selections are carried over from the task part with the same days.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureshipment.domain.exception.ShipmentProductOutOfStockException
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class GetShipmentProductDataUseCase(
    private val shipmentRepository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetShipmentProductDataUseCase.RequestValues, ShipmentProductData>() {

    data class RequestValues(val task: ShipmentTask, val productInfo: ProductInfo) : BaseFlowUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Flow<Response<ShipmentProductData>> {
        return flow {
            emit(Response.Loading)
            // Despite its name, this holds the task's entry for the product, matched by product
            // id; it is null when the task does not list the product.
            val task = requestValues.task.products.find { productData -> productData.productInfo.productId == requestValues.productInfo.productId }
            val parts = task?.parts

            val stocks = shipmentRepository.getProductStocks(requestValues.task.taskId, requestValues.productInfo.productId)
            val currentSellerProductsCount = stocks.parts.sumOf { it.quantity }

            // Zero stock alone is not an error: with parts summing to 0 and an existing entry, the
            // code goes on so the recorded parts stay visible.
            if (currentSellerProductsCount <= 0 && task == null) {
                emit(Response.Error(ShipmentProductOutOfStockException()))
                return@flow
            }

            // Parts match on calendar day only, and find takes the first match. A task part of the
            // other part type fails the cast, so nothing is carried over.
            val updatedParts = stocks.parts.mapIndexed { index, part ->
                val taskPart = parts?.find { DateUtils.isSameDay(it.bestBeforeDate, part.bestBeforeDate) && DateUtils.isSameDay(it.productionDate, part.productionDate) }
                if (requestValues.productInfo.unitCode == ProductUnitCode.KILOGRAM) {
                    // The earlier weights are copied into a new mutable list, and only the first
                    // stock batch gets true as the second argument.
                    ShipmentProductPartWeight(
                        (taskPart as? ShipmentProductPartWeight)?.weights?.toMutableList() ?: mutableListOf(),
                        index == 0,
                        part.productionDate,
                        part.bestBeforeDate,
                        part.quantity
                    )
                } else {
                    // The quantity already taken for this batch, or 0 when no matching task part
                    // exists.
                    ShipmentProductPartPiece(
                        (taskPart as? ShipmentProductPartPiece)?.quantity ?: 0,
                        part.productionDate,
                        part.bestBeforeDate,
                        part.quantity
                    )
                }
            }

            // With no stock batches, the task's own parts are kept; version is null when the task
            // lacks the product.
            val result = ShipmentProductData(
                requestValues.productInfo,
                updatedParts.ifEmpty { parts.orEmpty() },
                task?.version,
                stocks.isForSale
            )

            emit(Response.Success(result))
        }
    }
}
