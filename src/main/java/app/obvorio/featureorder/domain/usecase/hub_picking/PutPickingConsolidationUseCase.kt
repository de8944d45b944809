/*
 * Stores the picker's current package for an order in a local repository, without calling the
 * server. The entity is built from two values only: the order id from the order details and the
 * package's boxes. Other package data, such as oversized products, is not passed to the
 * repository.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.model.entity.PickingConsolidationEntity
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository
import app.obvorio.featureorder.domain.model.hub_picking.PickingConsolidation
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PutPickingConsolidationUseCase @Inject constructor(
    private val dataSource: PickingConsolidationLocalRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PutPickingConsolidationUseCase.RequestValues, Unit>() {

    /**
     * Logs the order and its boxes before saving, and returns Unit once the repository call
     * finishes.
     */
    override suspend fun run(requestValues: RequestValues) {
        Log.dr("Order: ${requestValues.orderDetails.orderId} put boxes: ${requestValues.currentPackage.boxes}")
        dataSource.putPickingConsolidation(
            PickingConsolidationEntity(
                orderId = requestValues.orderDetails.orderId,
                boxes = requestValues.currentPackage.boxes
            )
        )
    }

    /**
     * Only the order id is read from orderDetails and only the boxes from currentPackage.
     */
    data class RequestValues(
        val orderDetails: OrderDetails,
        val currentPackage: PickingConsolidation
    ) : BaseCoroutinesUseCase.RequestValues
}
