/*
 * Removes one product from a shipment task and returns the ShipmentTask that the repository gives
 * back for it. Both ids travel in RequestValues, and run forwards them to the repository as task
 * id first and product id second. Callers therefore receive a task object rather than a bare
 * success value.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class DeleteProductFromShipmentUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<DeleteProductFromShipmentUseCase.RequestValues, ShipmentTask>() {

    override suspend fun run(requestValues: RequestValues): ShipmentTask {
        Log.dr("DeleteProductFromShipmentUseCase")
        return repository.deleteProductFromTask(requestValues.taskId, requestValues.productId)
    }

    data class RequestValues(val taskId: String, val productId: String) : BaseCoroutinesUseCase.RequestValues
}
