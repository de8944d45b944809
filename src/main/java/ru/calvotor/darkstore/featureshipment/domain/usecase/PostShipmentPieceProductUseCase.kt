/*
 * Submits counted pieces for one product of a shipment task and returns the task as the repository
 * reports it afterwards. Callers build RequestValues with the task id, product id, product version
 * and per-part quantities. run logs the task and product ids, drops the parts with nothing counted
 * and hands the rest to ShipmentRepository.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class PostShipmentPieceProductUseCase(private val repository: ShipmentRepository,
                                      override val errorInterceptor: ErrorInterceptor,
                                      override val analytics: Analytics)
    : InterceptableCoroutinesUseCase<PostShipmentPieceProductUseCase.RequestValues, ShipmentTask>() {
    data class RequestValues(val taskId: String,
                             val productId: String,
                             val productVersion: Int,
                             val pieceProductParts: List<ShipmentProductPartPiece>) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ShipmentTask {
        Log.dr("PostShipmentPieceProductUseCase, taskId:" + requestValues.taskId + " , productId:" + requestValues.productId)
        // Only parts with a quantity above zero are sent. Quantities 3, 0 and 1 leave two parts.
        // If every quantity is zero or negative, the repository gets an empty list.
        return repository.postPieceProduct(
            taskId = requestValues.taskId,
            productId = requestValues.productId,
            productVersion = requestValues.productVersion,
            pieceProductParts = requestValues.pieceProductParts.filter { it.quantity > 0 })
    }
}
