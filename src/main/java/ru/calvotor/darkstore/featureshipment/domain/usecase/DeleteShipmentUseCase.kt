/*
 * Deletes a shipment task by its id through the repository. Unlike the product removal use case,
 * it returns Any rather than a task. Callers get the repository's result without a specific type
 * and should not rely on its shape.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class DeleteShipmentUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<DeleteShipmentUseCase.RequestValues, Any>() {

    override suspend fun run(requestValues: RequestValues): Any {
        Log.dr("CancelShipmentUseCase")
        return repository.deleteShipment(requestValues.taskId)
    }

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
